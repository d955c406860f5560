package ovh.karewan.radioplayer;

import android.app.Application;

import java.lang.invoke.VarHandle;

import unnamed.ActivityTracker;
import unnamed.AppContainer;
import unnamed.ContainerInitializer;
import unnamed.ContextElement;
import unnamed.CoroutineDispatchers;
import unnamed.InitialValues;
import unnamed.JobFactory;
import unnamed.LangUtils;
import unnamed.LazyHolder;
import unnamed.MutableStates;
import unnamed.ScopeFactory;
import unnamed.TaskDispatcher;
import unnamed.UiDispatchers;

public final class RadioApp extends Application {
    public AppContainer container;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Every field is filled before the container is assigned to this.container below, so
        // anything reading that field sees the whole set of services.
        AppContainer appContainer = new AppContainer();
        appContainer.app = this;
        ContextElement job = JobFactory.create();
        TaskDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
        appContainer.scope = ScopeFactory.create(LangUtils.plus(job, UiDispatchers.INSTANCE.dispatcher));
        appContainer.userAgent = "Example-RadioPlayer/1.0.1 (Android)";
        // Each service is created lazily by its own initializer case
        ContainerInitializer httpClientInit = new ContainerInitializer((byte) 0);
        httpClientInit.container = appContainer;
        // Orders the initializer's container write before the holder that carries it is stored.
        // Each service below repeats this pair.
        VarHandle.storeStoreFence();
        appContainer.httpClient = new LazyHolder(httpClientInit);
        ContainerInitializer databaseInit = new ContainerInitializer((byte) 1);
        databaseInit.container = appContainer;
        VarHandle.storeStoreFence();
        appContainer.database = new LazyHolder(databaseInit);
        ContainerInitializer stationRepositoryInit = new ContainerInitializer((byte) 2);
        stationRepositoryInit.container = appContainer;
        VarHandle.storeStoreFence();
        appContainer.stationRepository = new LazyHolder(stationRepositoryInit);
        ContainerInitializer settingsStoreInit = new ContainerInitializer((byte) 3);
        settingsStoreInit.container = appContainer;
        VarHandle.storeStoreFence();
        appContainer.settingsStore = new LazyHolder(settingsStoreInit);
        ContainerInitializer artworkSourceInit = new ContainerInitializer((byte) 4);
        artworkSourceInit.container = appContainer;
        VarHandle.storeStoreFence();
        appContainer.artworkSource = new LazyHolder(artworkSourceInit);
        ContainerInitializer metadataFetcherInit = new ContainerInitializer((byte) 5);
        metadataFetcherInit.container = appContainer;
        VarHandle.storeStoreFence();
        appContainer.metadataFetcher = new LazyHolder(metadataFetcherInit);
        ContainerInitializer sessionControllerInit = new ContainerInitializer((byte) 6);
        sessionControllerInit.container = appContainer;
        VarHandle.storeStoreFence();
        appContainer.sessionController = new LazyHolder(sessionControllerInit);
        // The state starts from InitialValues.EMPTY, not from anything loaded.
        appContainer.state = MutableStates.create(InitialValues.EMPTY);
        // The same fence for the container itself: all of its fields are stored before it becomes
        // reachable through this.container.
        VarHandle.storeStoreFence();
        container = appContainer;
        // Registered last, so lifecycle callbacks start only after container is set.
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
    }
}
