// Stands in for Media3 ClippingMediaPeriod as its sample streams read it.
package unnamed;

public final class ClippingState {
    public long startUs;
    /** Long.MIN_VALUE: no end clip. */
    public long endUs = Long.MIN_VALUE;
    /** Unset (Long.MIN_VALUE + 1) unless a start discontinuity is still to be reported. */
    public long pendingStartUs = -9223372036854775807L;
    public long bufferedPositionUs;

    /** Media3's isPendingInitialDiscontinuity: reads wait until the start discontinuity is reported. */
    public boolean hasReachedEnd() {
        return pendingStartUs != -9223372036854775807L;
    }

    /** Media3's getBufferedPositionUs; Long.MIN_VALUE once everything up to the end is buffered. */
    public long getPreviousTimeUs() {
        return bufferedPositionUs;
    }
}
