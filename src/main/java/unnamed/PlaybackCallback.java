/*
 * Called from a stream's side; the work is posted as a ServiceTask of kind 3, so it runs on the
 * service's handler thread. service must be set first.
 */
package unnamed;

import ovh.karewan.radioplayer.playback.PlaybackService;

/** Lets a stream tell its playback service, on the service's handler, that audio flows again. */
public final class PlaybackCallback {
    public Object service;

    public void onStreamStarted() {
        PlaybackService playbackService = (PlaybackService) service;
        ServiceTask task = new ServiceTask((byte) 3);
        task.service = playbackService;
        playbackService.handler.post(task);
    }
}
