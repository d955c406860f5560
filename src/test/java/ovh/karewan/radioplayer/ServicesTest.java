/*
 * Tests the app's non-UI services on a Robolectric RadioApp whose server address points at a
 * MockWebServer. These include the station repository (loading, persisting favourites and the last
 * station, sweeping unused cached files), the two configured HTTP clients, and the network monitor
 * that wakes a stream waiting to retry. restart builds a second RadioApp over the same base
 * context, so state written by one instance must be read back by the next through the shared
 * settings preferences. poll only sleeps and never idles the main looper, so it waits for work
 * done on other threads.
 */
package ovh.karewan.radioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.net.Network;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import okhttp3.OkHttpClient;
import server.LocalRadioServer;
import unnamed.AppContainer;
import unnamed.AppInterceptor;
import unnamed.ConnectionListener;
import unnamed.IcyDataSource;
import unnamed.MainViewModel;
import unnamed.MediaItem;
import unnamed.NetClient;
import unnamed.NetworkMonitor;
import unnamed.StationRepository;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    static final String JAZZ = LocalRadioServer.STATIONS[0][0], NEWS = LocalRadioServer.STATIONS[2][0];
    final MockWebServer server = new MockWebServer();
    RadioApp app;

    @Before
    public void serve() throws Exception {
        server.start();
        System.setProperty("radioplayer.server", server.url("/").toString());
        // The application Robolectric created for this test; restart reuses its base context.
        app = (RadioApp) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        server.close();
    }

    static StationRepository repository(RadioApp app) {
        return (StationRepository) app.container.stationRepository.getValue();
    }

    /** A new RadioApp over the same base context, so over the same "settings" preferences: a restart. */
    RadioApp restart() throws Exception {
        RadioApp again = new RadioApp();
        // attachBaseContext is protected on ContextWrapper, so it is called by reflection before
        // onCreate, as the framework would do.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(again, app.getBaseContext());
        again.onCreate();
        return again;
    }

    static void poll(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s. It does not fail on a timeout; the assertion that
        // follows does.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) Thread.sleep(20);
    }

    @Test
    public void startLoadsStationListFromServerIntoRepository() throws Exception {
        // Queued before the view model is built, because constructing it starts the station-list
        // fetch.
        server.enqueue(new MockResponse.Builder().body(LocalRadioServer.stationList()).build());
        new MainViewModel(app);
        StationRepository repository = repository(app);
        poll(() -> repository.stationsState.getValue() != null);
        List<MediaItem> stations = (List<MediaItem>) repository.stationsState.getValue();
        assertEquals(3, stations.size());
        assertEquals("News 24", repository.find(NEWS).title);
        assertEquals("/radio_player/v2/stations.json", server.takeRequest().getUrl().encodedPath());
    }

    @Test
    public void favouriteAndLastStationSurviveRestart() throws Exception {
        StationRepository repository = repository(app);
        repository.toggleFavorite(NEWS);
        repository.toggleFavorite(JAZZ);
        repository.setLastStationId(JAZZ);
        StationRepository after = repository(restart());
        // Favourites keep the order they were toggled in, and both values are read back by a new
        // app instance.
        assertEquals(Arrays.asList(NEWS, JAZZ), after.favoritesState.getValue());
        assertEquals(JAZZ, after.lastStationIdState.getValue());
    }

    @Test
    public void brokenOrMissingFavouritesGiveEmptyList() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("settings", 0);
        assertEquals(List.of(), repository(app).favoritesState.getValue());
        assertNull(repository(app).lastStationIdState.getValue());
        // Each value is committed synchronously before the restart reads it. Non-JSON, an object,
        // an array of numbers, JSON null and a truncated array must all give an empty list rather
        // than an error.
        for (String broken : new String[] {"not json", "{\"a\":1}", "[1,2]", "null", "[\"a\""}) {
            prefs.edit().putString("favorites", broken).commit();
            assertEquals(broken, List.of(), repository(restart()).favoritesState.getValue());
        }
    }

    @Test
    public void duplicateFavouritesAreDroppedInOrder() throws Exception {
        app.getSharedPreferences("settings", 0).edit().putString("favorites", "[\"b\",\"a\",\"b\",\"c\",\"a\"]").commit();
        StationRepository repository = repository(restart());
        // Duplicates are dropped, keeping the first place of each id: b, a, b, c, a becomes b, a,
        // c. The toggle removes a, and the saved list then reads b, c after another restart.
        assertEquals(Arrays.asList("b", "a", "c"), repository.favoritesState.getValue());
        repository.toggleFavorite("a");
        assertEquals(Arrays.asList("b", "c"), repository(restart()).favoritesState.getValue());
    }

    @Test
    public void failedStationListGivesEmptyListAndIsFetchedAgain() throws Exception {
        server.enqueue(new MockResponse.Builder().code(500).build());
        server.enqueue(new MockResponse.Builder().body("[{\"id\":").build());
        server.enqueue(new MockResponse.Builder().body(LocalRadioServer.stationList()).build());
        StationRepository repository = repository(app);
        // A 500 response and then a truncated JSON body each give an empty list. Neither is stored
        // in stationsState, so the third call fetches again, and the request count shows that
        // every call reached the server.
        assertTrue(repository.loadAll().isEmpty());
        assertTrue(repository.loadAll().isEmpty());
        assertNull(repository.stationsState.getValue());
        assertEquals(3, repository.loadAll().size());
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void loadedListSweepsLogosNoStationUses() throws Exception {
        server.enqueue(new MockResponse.Builder().body(LocalRadioServer.stationList()).build());
        // Stale files in both places use the name gone, which no station in the list uses, so the
        // load must delete them.
        File logos = new File(app.getNoBackupFilesDir(), "logos"), artwork = new File(app.getCacheDir(), "artwork");
        logos.mkdirs();
        artwork.mkdirs();
        File staleLogo = new File(logos, "gone"), staleArt = new File(artwork, "gone.png");
        assertTrue(staleLogo.createNewFile() && staleArt.createNewFile());
        repository(app).loadAll();
        // The sweep runs asynchronously, so the test polls for both files to disappear.
        poll(() -> !staleLogo.exists() && !staleArt.exists());
        assertFalse(staleLogo.exists() || staleArt.exists());
    }

    @Test
    public void httpClientsHaveTheirSettings() {
        AppContainer container = app.container;
        OkHttpClient shared = ((NetClient) container.httpClient.getValue()).client;
        assertEquals(10_000, shared.connectTimeoutMillis());
        assertEquals(15_000, shared.readTimeoutMillis());
        assertEquals(new File(app.getCacheDir(), "http"), shared.cache().directory());
        // 4L << 20 is 4194304 bytes, a 4 MiB cache in the cache directory's http folder.
        assertEquals(4L << 20, shared.cache().maxSize());
        assertTrue(shared.interceptors().get(0) instanceof AppInterceptor);
        OkHttpClient stream = ((NetClient) container.streamClient.getValue()).client;
        assertNull(stream.cache());
        assertEquals(8_000, stream.readTimeoutMillis());
        assertEquals(10_000, stream.connectTimeoutMillis());
        // The stream client has no cache and a shorter 8 s read timeout, but shares the shared
        // client's connection pool and the same interceptor list.
        assertSame(shared.connectionPool(), stream.connectionPool());
        assertEquals(shared.interceptors(), stream.interceptors());
    }

    @Test
    public void networkChangeWakesStreamWaitingToRetry() throws Exception {
        NetworkMonitor monitor = (NetworkMonitor) app.container.networkMonitor.getValue();
        IcyDataSource source = new IcyDataSource(true);
        source.networkMonitor = monitor;
        ConnectionListener listener = new ConnectionListener((byte) 0);
        listener.target = source;
        monitor.listeners.add(listener);
        // Sets the source's networkHandle to -1 before the waiter starts.
        source.networkHandle = -1;
        long start = System.nanoTime();
        Thread waiter = new Thread(() -> {
            try {
                source.waitForRetry(10_000);
            } catch (Exception ignored) {
            }
        });
        waiter.start();
        // The network event is sent only once the waiter is blocked on the monitor's condition; a
        // signal sent earlier would find no waiter. hasWaiters requires the lock to be held, hence
        // the lock and unlock around it.
        poll(() -> {
            monitor.lock.lock();
            try {
                return monitor.lock.hasWaiters(monitor.condition);
            } finally {
                monitor.lock.unlock();
            }
        });
        Network network = ShadowNetwork.newInstance(7);
        // The new network must end the wait early: the 10 s retry wait must finish within the 2 s
        // join and under 5 s overall. It also stores the network as active and marks the source
        // for a retry.
        monitor.callback.onAvailable(network);
        waiter.join(2_000);
        assertFalse(waiter.isAlive());
        assertTrue(System.nanoTime() - start < 5_000_000_000L);
        assertSame(network, monitor.activeNetwork);
        assertTrue(source.pendingRetry);
        // Losing the same network clears the active network again.
        monitor.callback.onLost(network);
        assertNull(monitor.activeNetwork);
    }
}
