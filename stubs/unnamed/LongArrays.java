// Stands in for Guava Longs.concat; forwards to Guava.
package unnamed;

public final class LongArrays {
    public static long[] concat(long[][] arrays) {
        return com.google.common.primitives.Longs.concat(arrays);
    }
}
