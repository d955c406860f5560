// Stands in for kotlin.text.StringsKt: take, indexOf (char and string) and replaceRange.
package unnamed;

public final class TextOps {
    public static String truncate(int length, String text) {
        // A negative length throws StringIndexOutOfBoundsException here; Kotlin's take throws
        // IllegalArgumentException.
        return text.length() <= length ? text : text.substring(0, length);
    }

    public static int indexOfChar(String text, char c, int from, int defaultsMask) {
        return text.indexOf(c, from);
    }

    public static int indexOf(CharSequence text, String needle, int from, boolean ignoreCase, int defaultsMask) {
        if (!ignoreCase) return text.toString().indexOf(needle, from);
        for (int i = Math.max(0, from); i + needle.length() <= text.length(); i++) {
            if (text.toString().regionMatches(true, i, needle, 0, needle.length())) return i;
        }
        return -1;
    }

    public static CharSequence replaceRange(CharSequence text, int start, int end, CharSequence replacement) {
        return new StringBuilder().append(text, 0, start).append(replacement).append(text, end, text.length());
    }
}
