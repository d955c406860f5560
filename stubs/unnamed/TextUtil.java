// Stands in for the compiler's string template of a number between two texts.
package unnamed;

public final class TextUtil {
    public static String enclose(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
