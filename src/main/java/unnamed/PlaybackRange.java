/*
 * Immutable time range taken from a PlaybackRangeBuilder: the constructor copies the microsecond
 * bounds and four flags and derives the millisecond bounds, and toBuilder copies them back into a
 * fresh builder so a changed copy can be made. equals and hashCode use only the microsecond values
 * and flags.
 */
package unnamed;

/**
 * A time range built from a {@link PlaybackRangeBuilder}, kept in microseconds and milliseconds,
 * together with four flags.
 */
public class PlaybackRange {
    /**
     * Derived from the microsecond fields by HandlerUtils.usToMs, so they are left out of equals
     * and hashCode.
     */
    public final long startMs;
    public final long endMs;
    public final long startUs;
    public final long endUs;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;

    /**
     * Built from a builder holding its initial values.
     */
    public static final PlaybackRange DEFAULT = new PlaybackRange(new PlaybackRangeBuilder());

    /** Creates a time range */
    public PlaybackRange(PlaybackRangeBuilder builder) {
        this.startMs = HandlerUtils.usToMs(builder.startUs);
        this.endMs = HandlerUtils.usToMs(builder.endUs);
        this.startUs = builder.startUs;
        this.endUs = builder.endUs;
        this.flagA = builder.flagA;
        this.flagB = builder.flagB;
        this.flagC = builder.flagC;
        this.flagD = builder.flagD;
    }

    /** Creates a new builder */
    public final PlaybackRangeBuilder toBuilder() {
        // Copies only the microsecond values and flags; the millisecond ones are derived again
        // when the builder is passed to the constructor.
        var builder = new PlaybackRangeBuilder(0);
        builder.startUs = startUs;
        builder.endUs = endUs;
        builder.flagA = flagA;
        builder.flagB = flagB;
        builder.flagC = flagC;
        builder.flagD = flagD;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaybackRange)) {
            return false;
        }
        PlaybackRange that = (PlaybackRange) o;
        return startUs == that.startUs
            && endUs == that.endUs
            && flagA == that.flagA
            && flagB == that.flagB
            && flagC == that.flagC
            && flagD == that.flagD;
    }

    @Override
    public final int hashCode() {
        // Folds each 64-bit bound into an int by XOR of its high and low halves, as Long.hashCode
        // does, then combines all values with 31 as multiplier.
        int result = (int) (startUs ^ (startUs >>> 32));
        result = 31 * result + (int) (endUs ^ (endUs >>> 32));
        result = 31 * result + (flagA ? 1 : 0);
        result = 31 * result + (flagB ? 1 : 0);
        result = 31 * result + (flagC ? 1 : 0);
        result = 31 * result + (flagD ? 1 : 0);
        return result;
    }


    public static final String KEY_START_MS = "0";
    public static final String KEY_END_MS = "1";
    public static final String KEY_START_US = "2";
    public static final String KEY_END_US = "3";
    public static final String KEY_FLAG_A = "4";
    public static final String KEY_FLAG_B = "5";
    public static final String KEY_FLAG_C = "6";
    public static final String KEY_FLAG_D = "7";
}
