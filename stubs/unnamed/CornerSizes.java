// Stands in for foundation CornerSizeKt: CornerSize(percent) and CornerSize(size).
package unnamed;

public final class CornerSizes {
    public static PercentCorner d(int percent) {
        if (percent < 0 || percent > 100) throw new IllegalArgumentException("The percent should be in the range of [0, 100]");
        return new PercentCorner(percent);
    }

    public static FixedCorner e(float size) {
        return new FixedCorner(size);
    }
}
