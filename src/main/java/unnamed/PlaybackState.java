/*
 * A seven-step phase enum that collapses to the four-value Playback for the play/stop control.
 */
package unnamed;

/** The player's phase as the status card tells it; the card keys its icons and labels by ordinal, so the order stays. */
public enum PlaybackState {
    Stopped, Connecting, Buffering, Reconnecting, Live, Interrupted, Error;

    /** The coarse phase the play/stop control shows. */
    public PlayerUiState.Playback toStatus() {
        switch (this) {
            case Connecting:
            case Buffering:
            case Reconnecting:
            case Interrupted:
                // Every in-between phase, Interrupted included, maps here, so isActive is true for
                // them.
                return PlayerUiState.Playback.BUFFERING;
            case Live:
                return PlayerUiState.Playback.PLAYING;
            case Error:
                return PlayerUiState.Playback.ERROR;
            default:
                // Only Stopped lands here.
                return PlayerUiState.Playback.IDLE;
        }
    }
}
