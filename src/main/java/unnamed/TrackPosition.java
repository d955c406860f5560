/*
 * Immutable holder pairing a MediaTimeline with a window index and position, fixed at
 * construction.
 */
package unnamed;

public final class TrackPosition {
    public final MediaTimeline period;
    public final long positionUs;
    public final int windowIndex;

    public TrackPosition(MediaTimeline period, int windowIndex, long positionUs) {
        this.period = period;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
