// Stands in for Media3 MediaSessionImpl's playback-resumption success runnable: the items go to the player, which plays if asked.
package unnamed;

public final class ResumptionTask implements Runnable {
    public final byte kind;
    public MediaBrowserStub stub;
    public ResumptionResult result;
    public boolean active;
    public ClientInfo controller;

    public ResumptionTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaLibrarySession session = (MediaLibrarySession) stub.getOwner();
        if (result != null && !result.mediaItems.isEmpty()) {
            session.player.setMediaItems(result.mediaItems, result.startIndex, result.startPositionMs);
            session.player.prepare();
            if (active) session.player.play();
        } else if (active) {
            session.handleFallback(controller);
        }
    }
}
