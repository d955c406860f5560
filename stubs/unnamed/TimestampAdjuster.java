// Stands in for Media3 TimestampAdjuster: 90 kHz stream times to microseconds, offset so the first sample lands on the base time.
package unnamed;

public final class TimestampAdjuster {
    /** Media3's timestampOffsetUs: unset until the first time is adjusted (PsExtractor.seek reads it so). */
    public long firstSampleTimestamp;
    public long baseTimeUs;
    public long lastUnadjustedTimestamp;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        reset(firstSampleTimestampUs);
    }

    public synchronized void reset(long firstSampleTimestampUs) {
        baseTimeUs = firstSampleTimestampUs;
        firstSampleTimestamp = baseTimeUs == Long.MAX_VALUE ? 0 : -9223372036854775807L;
        lastUnadjustedTimestamp = -9223372036854775807L;
    }

    /** Media3's getFirstSampleTimestampUs, the base time samples are moved to. */
    public synchronized long getLastAdjustedTimestamp() {
        return baseTimeUs == Long.MAX_VALUE || baseTimeUs == 9223372036854775806L ? -9223372036854775807L : baseTimeUs;
    }

    /** Picks the 33-bit wrap closest to the last time, so times keep rising across a wrap. */
    public long adjustTimestamp(long pts90k) {
        if (pts90k == -9223372036854775807L) return pts90k;
        long last = lastUnadjustedTimestamp;
        if (last != -9223372036854775807L) {
            long lastPts = last * 90000 / 1000000;
            long wrapCount = (lastPts + (1L << 32)) / (1L << 33);
            long below = pts90k + (1L << 33) * (wrapCount - 1);
            long above = pts90k + (1L << 33) * wrapCount;
            pts90k = Math.abs(below - lastPts) < Math.abs(above - lastPts) ? below : above;
        }
        return adjustSampleTimestamp(pts90k * 1000000 / 90000);
    }

    /** For a time known to be later than the last one: the wrap at or above it. */
    public long adjustLaterTimestamp(long pts90k) {
        if (pts90k == -9223372036854775807L) return pts90k;
        long last = lastUnadjustedTimestamp;
        if (last != -9223372036854775807L) {
            long lastPts = last * 90000 / 1000000;
            long wrapCount = lastPts / (1L << 33);
            long candidate = pts90k + (1L << 33) * wrapCount;
            pts90k = candidate >= lastPts ? candidate : candidate + (1L << 33);
        }
        return adjustSampleTimestamp(pts90k * 1000000 / 90000);
    }

    public synchronized long adjustSampleTimestamp(long timeUs) {
        if (timeUs == -9223372036854775807L) return timeUs;
        // The value 9223372036854775806, which getLastAdjustedTimestamp treats as unset, is not
        // special here: the offset aims at baseTimeUs itself, where Media3 aims at a sample time
        // shared between threads and wakes threads waiting for the offset.
        if (firstSampleTimestamp == -9223372036854775807L) {
            firstSampleTimestamp = (baseTimeUs == Long.MAX_VALUE ? 0 : baseTimeUs) - timeUs;
        }
        lastUnadjustedTimestamp = timeUs;
        return timeUs + firstSampleTimestamp;
    }
}
