/*
 * Immutable TimedSegmentBase that carries a millisecond duration and a seekable flag.
 */
package unnamed;

public final class TimedSegment extends TimedSegmentBase {
    public final long durationMs;
    public final boolean seekable;

    public TimedSegment(long durationMs, boolean seekable) {
        this.durationMs = durationMs;
        this.seekable = seekable;
    }
}
