// Stands in for compose-runtime updateChangedFlags and the Velocity(x, y) packing (x float bits high, y low).
package unnamed;

public final class ValueFactory {
    /** The stand-in composer runs everything again, so the changed flags pass through as they are. */
    public static int of(int flags) {
        return flags;
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }

    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
