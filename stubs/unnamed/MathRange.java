// Stands in for kotlin coerceIn(Double).
package unnamed;

public final class MathRange {
    public static double coerceIn(double value, double min, double max) {
        if (min > max) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        return value < min ? min : Math.min(value, max);
    }
}
