// Stands in for Compose's SnapshotApplyResult (base of Delegate and ResultSentinel) and, as a static, Color.modulate(alpha)
package unnamed;

public class Outcome {
    public static long copyWithAlpha(float alpha, long color) {
        if (Float.isNaN(alpha) || alpha >= 1f) return color;
        return ColorValue.withAlpha((ColorValue.toArgb(color) >>> 24) / 255f * alpha, color);
    }
}
