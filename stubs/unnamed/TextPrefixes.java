// Stands in for kotlin.text startsWith(prefix, ignoreCase); forwards to the stdlib.
package unnamed;

public final class TextPrefixes {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
