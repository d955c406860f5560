/*
 * Posted Runnable that forwards a stream event to the service by kind. Any kind other than 2
 * counts as started, so kind 3 and every unknown kind take the default branch.
 */
package unnamed;

import ovh.karewan.radioplayer.playback.PlaybackService;

/** Runs on the playback service's handler: kind 2 = the stream dropped and is reconnecting, 3 = it plays again. */
public final class ServiceTask implements Runnable {
    /**
     * Must be set before run, which calls it unconditionally.
     */
    public PlaybackService service;
    public final byte kind;

    public ServiceTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                service.onStreamDropped();
                return;
            default:
                service.onStreamStarted();
        }
    }
}
