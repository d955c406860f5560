// Stands in for kotlin.text contains(other, ignoreCase) and split(vararg delimiters); forwards to the stdlib.
package unnamed;

public final class TextSearch {
    public static boolean contains(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static Iterable split(String text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
