// Stands in for Kotlin string concatenation helpers.
package unnamed;

public final class CommonHelpers {
    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }

    // data-class hash steps: (hash + value's hash) * factor
    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }
}
