// Stands in for Media3 ExoPlayer: a plain player holding its current item (PlaybackService grows it)
package unnamed;

public class uh {
    public mf1 currentMediaItem;
    // playerReleased: renderer messages after release are dropped (IntForwarder)
    public boolean released;

    // getCurrentMediaItem
    public mf1 P0() {
        return currentMediaItem;
    }

    // sendRendererMessage(trackType, type, payload); the plain player has no renderers to tell
    public void sendMessage(int trackType, int messageType, Object payload) {
    }

    // Grown by PlaybackService: the playlist, the play state (Player.STATE_IDLE..ENDED = 1..4) and the
    // thread that renders the current item. Called on the service's thread.
    public final java.util.List<mf1> items = new java.util.ArrayList<>();
    public int index;
    public boolean playWhenReady;
    public int playbackState = 1;
    public Exception playerError;
    public final java.util.concurrent.CopyOnWriteArrayList<Runnable> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    // Makes the loop that plays one item; it runs on its own thread until interrupted.
    public java.util.function.Function<mf1, Runnable> renderer;
    public Thread renderThread;

    public void setMediaItems(java.util.List<mf1> list, int startIndex, long startPositionMs) {
        stopRendering();
        items.clear();
        items.addAll(list);
        index = items.isEmpty() ? 0 : Math.max(0, Math.min(startIndex, items.size() - 1));
        currentMediaItem = items.isEmpty() ? null : items.get(index);
        playbackState = 1;
        playerError = null;
        changed();
    }

    public int getMediaItemCount() {
        return items.size();
    }

    public void prepare() {
        if (currentMediaItem == null) return;
        if (playbackState == 1 || playbackState == 4) setPlaybackState(2);
        startRendering();
    }

    public void play() {
        playWhenReady = true;
        changed();
        startRendering();
    }

    public void pause() {
        playWhenReady = false;
        stopRendering();
        changed();
    }

    public void stop() {
        playWhenReady = false;
        stopRendering();
        setPlaybackState(1);
    }

    /** Live radio: next and previous move through the stations, wrapping around. */
    public void seekToNextMediaItem() {
        moveTo(index + 1);
    }

    public void seekToPreviousMediaItem() {
        moveTo(index - 1);
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == 3;
    }

    public void setPlaybackState(int state) {
        if (state == playbackState) return;
        playbackState = state;
        changed();
    }

    public void setPlayerError(Exception error) {
        playerError = error;
        stopRendering();
        setPlaybackState(1);
    }

    public void release() {
        released = true;
        stop();
        listeners.clear();
    }

    void moveTo(int position) {
        if (items.isEmpty()) return;
        stopRendering();
        index = Math.floorMod(position, items.size());
        currentMediaItem = items.get(index);
        if (playbackState != 1) setPlaybackState(2);
        changed();
        startRendering();
    }

    void startRendering() {
        if (!playWhenReady || playbackState == 1 || renderThread != null || currentMediaItem == null || renderer == null) return;
        renderThread = new Thread(renderer.apply(currentMediaItem), "player-render");
        renderThread.start();
    }

    void stopRendering() {
        Thread thread = renderThread;
        renderThread = null;
        if (thread != null) thread.interrupt();
    }

    void changed() {
        for (Runnable listener : listeners) listener.run();
    }
}
