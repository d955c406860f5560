/*
 * Mutable snapshot, filled fresh for each status card; it starts as Stopped, with no item, error
 * or format.
 */
package unnamed;

/** What the status card shows of the player: phase, whether it buffers, the loaded item, the error text and the stream format. */
public final class StatusState {
    public PlaybackState state = PlaybackState.Stopped;
    public boolean buffering;
    public MediaItem item;
    public String errorMessage;
    public AudioFormat format;
}
