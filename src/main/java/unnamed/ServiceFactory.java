/*
 * Wires the app's services from the AppContainer. These are an HTTP client with a disk cache in
 * the app cache directory, a derived client without a cache, a settings store over the "settings"
 * preferences, the station API, the artwork source, the station repository and a network monitor.
 * Kinds 1, 5, 7 and the default read other container values through getValue. Kinds 3 and 4
 * instead give their product a nested ServiceFactory of kind 7 or 8, which reads httpClient only
 * when that product invokes it.
 */
package unnamed;

import android.net.ConnectivityManager;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function0;

/** Lazily builds the application's shared services; {@link #kind} selects which one. */
public final class ServiceFactory implements Function0<Object> {
    public final byte kind;
    public AppContainer container;

    public ServiceFactory(byte kind) {
        this.kind = kind;
    }

    /**
     * Every branch reads container, so it must be set before a() is called. Kinds 0 to 6 build
     * a new object on each call; any other kind returns the shared client held by
     * appComponent.httpClient.
     */
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        AppContainer appComponent = this.container;
        switch (kind) {
            case 0:
                HttpClientSetup builder = new HttpClientSetup();
                // Both timeouts are fixed here, before build, so requests from this client use
                // them unless a derived builder overrides them, as kind 1 does for the read
                // timeout.
                builder.connectTimeout = HttpUtil.timeoutMillis(10L);
                builder.readTimeout = HttpUtil.timeoutMillis(15L);
                builder.connectionPool = new ConnectionHolder(2, 30L, TimeUnit.SECONDS);
                File cacheDir = appComponent.app.getCacheDir();
                HttpResponseStore responseStore = new HttpResponseStore();
                JournalCache diskCache = new JournalCache();
                File file = new File(cacheDir, "http");
                DefaultFileSystem fileSystem = FileSystem.SYSTEM;
                // Cache files go in the "http" subdirectory of the app cache directory; the
                // journal, journal.tmp and journal.bkp paths below resolve against the same
                // directory.
                diskCache.directory = PathUtil.toPath(file.toString());
                FileSystemWrapper wrapper = new FileSystemWrapper();
                VarHandle.storeStoreFence();
                wrapper.delegate = fileSystem;
                diskCache.fileSystem = wrapper;
                // 4194304 equals 4 * 1024 * 1024.
                diskCache.maxSize = 4194304;
                // The third argument, true, makes the LinkedHashMap iterate in access order, with
                // the least recently accessed entry first.
                diskCache.lruEntries = new LinkedHashMap(0, 0.75f, true);
                diskCache.taskQueue = TaskQueueHost.INSTANCE.createQueue();
                CleanupTask cleanupTask = new CleanupTask(diskCache, HttpUtil.CLIENT_NAME + " Cache", (byte) 0);
                VarHandle.storeStoreFence();
                diskCache.cleanupTask = cleanupTask;
                diskCache.journalFile = diskCache.directory.resolve("journal");
                diskCache.journalFileTmp = diskCache.directory.resolve("journal.tmp");
                diskCache.journalFileBackup = diskCache.directory.resolve("journal.bkp");
                // Each fence comes just before a finished object is stored one level up: the cache
                // into the response store, the store into the builder, and the interceptor into
                // the list.
                VarHandle.storeStoreFence();
                responseStore.cache = diskCache;
                VarHandle.storeStoreFence();
                builder.cache = responseStore;
                AppInterceptor interceptor = new AppInterceptor();
                interceptor.container = appComponent;
                VarHandle.storeStoreFence();
                builder.interceptors.add(interceptor);
                return builder.build();
            case 1:
                // Starts from the shared client's builder, then clears its cache and sets a read
                // timeout of 8 in place of the 15 used by kind 0.
                HttpClientSetup shortTimeoutBuilder = ((NetClient) appComponent.httpClient.getValue()).newBuilder();
                shortTimeoutBuilder.cache = null;
                shortTimeoutBuilder.readTimeout = HttpUtil.timeoutMillis(8L);
                return shortTimeoutBuilder.build();
            case 2:
                SettingsStore settingsStore = new SettingsStore();
                // Mode 0 is Context.MODE_PRIVATE, so only this app can read the "settings" file.
                settingsStore.prefs = appComponent.app.getSharedPreferences("settings", 0);
                settingsStore.json = new JsonCoder(JsonOptions.DEFAULT);
                VarHandle.storeStoreFence();
                return settingsStore;
            case 3:
                // The nested kind 7 factory returns the container's shared httpClient value each
                // time the API invokes it.
                ServiceFactory serviceFactory = new ServiceFactory((byte) 7);
                serviceFactory.container = appComponent;
                VarHandle.storeStoreFence();
                StationApi stationApi = new StationApi();
                stationApi.app = appComponent.app;
                stationApi.clientSource = serviceFactory;
                VarHandle.storeStoreFence();
                return stationApi;
            case 4:
                ServiceFactory serviceFactory2 = new ServiceFactory((byte) 8);
                serviceFactory2.container = appComponent;
                VarHandle.storeStoreFence();
                ArtworkSource artworkSource = new ArtworkSource();
                artworkSource.app = appComponent.app;
                artworkSource.clientSource = serviceFactory2;
                // allowedLogos is produced by a ConnectionListener of kind 23 bound to this
                // artwork source, wrapped in a LazyValue.
                ConnectionListener connectionListener = new ConnectionListener((byte) 23);
                connectionListener.target = artworkSource;
                VarHandle.storeStoreFence();
                artworkSource.allowedLogos = new LazyValue(connectionListener);
                artworkSource.paletteCache = new ConcurrentHashMap();
                artworkSource.fileLocks = new ConcurrentHashMap();
                // 8388608 equals 8 * 1024 * 1024, twice the disk cache size used by kind 0.
                artworkSource.fetcher = new SizedCache(8388608);
                VarHandle.storeStoreFence();
                return artworkSource;
            case 5:
                StationApi api = (StationApi) appComponent.stationApi.getValue();
                SettingsStore settings = (SettingsStore) appComponent.settingsStore.getValue();
                ContainerAction action = new ContainerAction((byte) 7);
                action.container = appComponent;
                VarHandle.storeStoreFence();
                AppScope scope = appComponent.scope;
                // These calls throw a NullPointerException before the repository is built if any
                // dependency is null.
                api.getClass();
                settings.getClass();
                scope.getClass();
                StationRepository repository = new StationRepository();
                repository.api = api;
                repository.settings = settings;
                repository.action = action;
                repository.scope = scope;
                repository.lock = new AccessLock();
                // Stations start as null; stations exposes the same flow through a read-only
                // wrapper.
                MutableFlow stationsFlow = Flows.mutableFlowOf(null);
                repository.stationsState = stationsFlow;
                repository.stations = new ReadOnlyFlow(stationsFlow, null);
                // Favorites are stored as a JSON string list under "favorites". A missing key and
                // a DecodingException both fall back to NoItems.
                String string = settings.prefs.getString("favorites", null);
                List list;
                if (string != null) {
                    try {
                        Iterable iterable = (Iterable) JsonDecoders.STRING_LIST.decode(settings.json, string);
                        // Drops duplicate favorites while keeping their order
                        LinkedHashSet set;
                        if (iterable instanceof Collection) {
                            set = new LinkedHashSet((Collection) iterable);
                        } else {
                            set = new LinkedHashSet();
                            CollectionUtil.addAllTo(iterable, set);
                        }
                        // For example, a stored list of a, b, a becomes a, b.
                        list = CollectionUtil.toList(set);
                    } catch (DecodingException e) {
                        list = null;
                    }
                } else {
                    list = null;
                }
                MutableFlow favoritesFlow = Flows.mutableFlowOf(list == null ? NoItems.INSTANCE : list);
                repository.favoritesState = favoritesFlow;
                repository.favorites = new ReadOnlyFlow(favoritesFlow, null);
                // The initial value comes from the "lastStationId" preference, and is null when
                // that key is absent.
                MutableFlow lastStationFlow = Flows.mutableFlowOf(repository.settings.prefs.getString("lastStationId", null));
                repository.lastStationIdState = lastStationFlow;
                repository.lastStationId = new ReadOnlyFlow(lastStationFlow, null);
                VarHandle.storeStoreFence();
                return repository;
            case 6:
                NetworkMonitor networkMonitor = new NetworkMonitor();
                networkMonitor.connectivityManager = appComponent.app.getSystemService(ConnectivityManager.class);
                // CopyOnWriteArraySet allows listeners to be iterated while others are added or
                // removed, and adding the same listener twice has no effect.
                networkMonitor.listeners = new CopyOnWriteArraySet();
                ReentrantLock reentrantLock = new ReentrantLock();
                networkMonitor.lock = reentrantLock;
                // The condition belongs to this lock, so a thread must hold the lock to wait on it
                // or signal it.
                networkMonitor.condition = reentrantLock.newCondition();
                networkMonitor.callback = new MonitorCallback(networkMonitor);
                VarHandle.storeStoreFence();
                return networkMonitor;
            // Kind 7 and the default both return the shared client; kinds 7 and 8 are the ones the
            // station API and artwork source factories use.
            case 7:
                return (NetClient) appComponent.httpClient.getValue();
            default:
                return (NetClient) appComponent.httpClient.getValue();
        }
    }
}
