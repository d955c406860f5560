// Stands in for kotlin Float equality (Float.compare), NaN equal to NaN.
package unnamed;

public final class Dimensions {
    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
