// Stands in for compose-ui Color, the boxed value class over a packed colour long (sRGB: ARGB in the high 32 bits).
package unnamed;

public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static ColorValue of(long value) {
        return new ColorValue(value);
    }

    public static ColorValue box(long value) {
        return new ColorValue(value);
    }

    /** Color.copy(alpha = alpha) for an sRGB colour. */
    public static long withAlpha(float alpha, long color) {
        int argb = toArgb(color);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ((((long) a << 24) | (argb & 0xFFFFFFL)) << 32) | (color & 0x3FL);
    }

    /**
     * Compose's toArgb first converts a colour in another colour space to sRGB; this returns the
     * high 32 bits as they are, which is right only for sRGB colours.
     */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static ColorSpaceInfo colorSpaceOf(long color) {
        return new ColorSpaceInfo((int) (color & 0x3F));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorValue && ((ColorValue) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
