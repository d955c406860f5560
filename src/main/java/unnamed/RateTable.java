/*
 * Decides whether the native resampler can convert between two rates and, if it can, with what
 * ratio. lookup rejects equal or non-standard rates, then divides both rates by their greatest
 * common divisor.
 */
package unnamed;

/**
 * The rate pairs the native resampler takes: both rates must be standard ones. An entry is the
 * reduced ratio {L, M}: L output frames for every M input frames (44100 to 48000 gives {160, 147}).
 */
public final class RateTable {
    public static final RateTable INSTANCE = new RateTable();
    public static final int[] RATES = {8000, 11025, 16000, 22050, 24000, 32000, 44100, 48000, 88200, 96000, 176400, 192000};

    public int[] lookup(int inputRate, int outputRate) {
        // A null result covers two cases: the rates are equal, or one of them is not in RATES.
        if (inputRate == outputRate || !supported(inputRate) || !supported(outputRate)) return null;
        // For 44100 and 48000 the gcd is 300, so the result is {48000 / 300, 44100 / 300} = {160,
        // 147}.
        int gcd = java.math.BigInteger.valueOf(inputRate).gcd(java.math.BigInteger.valueOf(outputRate)).intValue();
        return new int[] {outputRate / gcd, inputRate / gcd};
    }

    private static boolean supported(int rate) {
        for (int r : RATES) if (r == rate) return true;
        return false;
    }
}
