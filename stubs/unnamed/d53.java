// Stands in for Compose's Velocity: x in the high 32 bits, y in the low 32 bits of one long.
package unnamed;

public final class d53 {
    public final long a;

    public d53(long packed) { a = packed; }

    public static d53 a(long packed) { return new d53(packed); }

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
