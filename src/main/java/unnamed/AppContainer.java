/*
 * Holds the app's shared services and flows. Each LazyValue builds its service on first getValue,
 * and imageCache builds from the artwork source the first time it is read.
 */
package unnamed;

import ovh.karewan.radioplayer.RadioApp;

/** The app's shared services, each built on first use by its ServiceFactory kind (RadioApp fills it). */
public final class AppContainer {
    public RadioApp app;
    public AppScope scope;
    public String userAgent;
    public LazyValue httpClient;
    // Kind 1: the shared client without disk cache and with an 8 s read timeout, for streams.
    public LazyValue streamClient;
    public LazyValue settingsStore;
    public LazyValue stationApi;
    public LazyValue artworkSource;
    public LazyValue stationRepository;
    public LazyValue networkMonitor;
    // Decoded logo images for the UI, kept in the artwork source's memory cache.
    public final kotlin.Lazy<ImageCache> imageCache = kotlin.LazyKt.lazy(() -> new ImageCache((ArtworkSource) artworkSource.getValue()));
    public MutableFlow state;
    // Shared with the playback service: the UI's latest command (a SearchCommand), and what the player reports (a StatusState).
    public final MutableFlow playerCommand = new MutableFlow(null);
    /**
     * Starts with an empty status so readers never get null from playback, while nowPlaying starts
     * as null.
     */
    public final MutableFlow playback = new MutableFlow(new StatusState());
    public final MutableFlow nowPlaying = new MutableFlow(null);
}
