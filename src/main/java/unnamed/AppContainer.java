package unnamed;

import ovh.karewan.radioplayer.RadioApp;

/** The app's shared services, each built on first use by its ServiceFactory kind (RadioApp fills it). */
public final class AppContainer {
    public RadioApp app;
    public AppScope scope;
    public String userAgent;
    public LazyHolder httpClient;
    // Kind 1: the shared client without disk cache and with an 8 s read timeout, for streams.
    public LazyHolder streamClient;
    public LazyHolder settingsStore;
    public LazyHolder stationApi;
    public LazyHolder artworkSource;
    public LazyHolder stationRepository;
    public LazyHolder networkMonitor;
    // Decoded logo images for the UI, kept in the artwork source's memory cache.
    public final LazyHolder<ImageCache> imageCache = new LazyHolder<>(() -> new ImageCache((ArtworkSource) artworkSource.getValue()));
    public MutableFlow state;
    // Shared with the playback service: the UI's latest command (a SearchCommand), and what the player reports.
    public final MutableFlow playerCommand = new MutableFlow(null);
    public final MutableFlow playback = new MutableFlow(PlayerUiState.Playback.IDLE);
    public final MutableFlow nowPlaying = new MutableFlow(null);
}
