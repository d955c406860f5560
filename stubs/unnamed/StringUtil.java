// Stands in for kotlin.text.StringsKt's endsWith and equals(ignoreCase).
package unnamed;

public final class StringUtil {
    public static boolean hasSuffix(String text, String suffix) {
        return text.endsWith(suffix);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        if (!ignoreCase) return text.endsWith(suffix);
        return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }
}
