/*
 * Holds a player's shared collaborators and lazily computed state; the typed getters cast whatever
 * each LazyValue yields, so each one must hold the matching type.
 */
package unnamed;

public final class PlayerState
{
    public boolean released;
    // Legacy controller's extra-binder ref; null until the session is ready (BrowserConnector).
    public java.util.concurrent.atomic.AtomicReference current = new java.util.concurrent.atomic.AtomicReference();
    public AnalyticsCollector analyticsCollector;
    public SessionHandle activeSession;
    public AudioOutput audioSink;
    public PlayerListener listener;
    public RouteManager router;
    public PlayerConfig config;
    public long lastSeekMillis;
    public LazyValue renderer;
    public LazyValue controller;
    public LazyValue playing;
    public LazyValue buffering;
    public LazyValue durationState;
    public LazyValue positionState;
    public LazyValue bufferedState;
    public LazyValue speedState;
    public LazyValue volumeState;
    public LazyValue lazyRouteState;
    public LazyValue lazyTrackState;
    public LazyValue errorState;
    public LazyValue metadataState;
    public PlayerClock clock;
    public SessionRepository sessionRepository;
    public TimelineHolder timelineHolder;
    public StateListener playbackListener;
    public MediaSourceRef mediaSource;
    public StateListener videoListener;
    public StateListener audioListener;

    public final PlaybackController getController() {
        // Casts the lazy value; a value of another type throws ClassCastException.
        return (PlaybackController) controller.getValue();
    }

    public final boolean isPlaying() {
        // Unboxes the lazy value, so a null value throws NullPointerException.
        return (Boolean)playing.getValue();
    }

    public final SessionHandle getActiveSession() {
        // Returns null both when no session is stored and when the stored one reports itself
        // inactive; the field itself is not cleared.
        return (this.activeSession != null && this.activeSession.isActive()) ? this.activeSession : null;
    }

    public final FrameRenderer getRenderer() {
        return (FrameRenderer)renderer.getValue();
    }
}
