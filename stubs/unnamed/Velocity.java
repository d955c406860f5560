// Stands in for Compose's Velocity: x in the high 32 bits, y in the low 32 bits of one long.
package unnamed;

public final class Velocity {
    public final long a;

    public Velocity(long packed) { a = packed; }

    public static Velocity a(long packed) { return new Velocity(packed); }

    // Velocity minus: component-wise difference.
    public static long e(long left, long right) {
        return pack(x(left) - x(right), y(left) - y(right));
    }

    static float x(long v) { return Float.intBitsToFloat((int) (v >>> 32)); }

    static float y(long v) { return Float.intBitsToFloat((int) v); }

    static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
