/*
 * Builds the app-wide AppContainer when the process starts: a scope made from a new job combined
 * with the UI dispatcher, a fixed user agent, seven services each wrapped in a LazyValue, and an
 * initial mutable state. Each LazyValue gets a ServiceFactory whose byte argument picks its
 * initializer case and which holds the container, so building each service is left to its
 * LazyValue. The filled container is stored in the public field only at the end, and activity
 * lifecycle callbacks are registered last.
 */
package ovh.karewan.radioplayer;

import android.app.Application;

import java.lang.invoke.VarHandle;

import unnamed.ActivityTracker;
import unnamed.AppContainer;
import unnamed.ContextElement;
import unnamed.InitialValues;
import unnamed.JobFactory;
import unnamed.LangUtils;
import unnamed.LazyValue;
import unnamed.MutableStates;
import unnamed.ScopeFactory;
import unnamed.ServiceFactory;
import unnamed.UiDispatchers;

public final class RadioApp extends Application {
    public AppContainer container;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppContainer appContainer = new AppContainer();
        appContainer.app = this;
        ContextElement job = JobFactory.create();
        appContainer.scope = ScopeFactory.create(LangUtils.plus(job, UiDispatchers.INSTANCE.dispatcher));
        appContainer.userAgent = "Example-RadioPlayer/1.0.1 (Android)";
        // Each service is created lazily by its own initializer case
        ServiceFactory httpClientInit = new ServiceFactory((byte) 0);
        httpClientInit.container = appContainer;
        // The fence orders the store of the container reference before the factory is published
        // inside a LazyValue, so a thread that runs the initializer sees the container already
        // set.
        VarHandle.storeStoreFence();
        appContainer.httpClient = new LazyValue(httpClientInit);
        ServiceFactory streamClientInit = new ServiceFactory((byte) 1);
        streamClientInit.container = appContainer;
        VarHandle.storeStoreFence();
        appContainer.streamClient = new LazyValue(streamClientInit);
        ServiceFactory stationRepositoryInit = new ServiceFactory((byte) 5);
        stationRepositoryInit.container = appContainer;
        VarHandle.storeStoreFence();
        appContainer.stationRepository = new LazyValue(stationRepositoryInit);
        ServiceFactory settingsStoreInit = new ServiceFactory((byte) 2);
        settingsStoreInit.container = appContainer;
        VarHandle.storeStoreFence();
        appContainer.settingsStore = new LazyValue(settingsStoreInit);
        ServiceFactory artworkSourceInit = new ServiceFactory((byte) 4);
        artworkSourceInit.container = appContainer;
        VarHandle.storeStoreFence();
        appContainer.artworkSource = new LazyValue(artworkSourceInit);
        ServiceFactory stationApiInit = new ServiceFactory((byte) 3);
        stationApiInit.container = appContainer;
        VarHandle.storeStoreFence();
        appContainer.stationApi = new LazyValue(stationApiInit);
        ServiceFactory networkMonitorInit = new ServiceFactory((byte) 6);
        networkMonitorInit.container = appContainer;
        VarHandle.storeStoreFence();
        appContainer.networkMonitor = new LazyValue(networkMonitorInit);
        appContainer.state = MutableStates.create(InitialValues.EMPTY);
        // Orders every container field write before the container is published through the field
        // that other components read.
        VarHandle.storeStoreFence();
        container = appContainer;
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
    }
}
