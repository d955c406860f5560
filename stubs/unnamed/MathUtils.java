// Stands in for kotlin.math roundToInt; forwards to the stdlib.
package unnamed;

public final class MathUtils {
    public static int roundToInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
