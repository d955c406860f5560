// Stands in for Media3 Assertions / Guava Preconditions, kotlin Intrinsics.areEqual and Okio's hex digit helper.
package unnamed;

public final class Checks {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        // Guava fills only %s slots and appends extra arguments, where String.format applies
        // Java's full format rules and can throw on a mismatch.
        if (!expression) throw new IllegalArgumentException(String.format(template, args));
    }

    public static <T> T checkStateNotNull(T reference, Object message) {
        if (reference == null) throw new IllegalStateException(String.valueOf(message));
        return reference;
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int hexDigitValue(char c) {
        int value = Character.digit(c, 16);
        if (value == -1) throw new IllegalArgumentException("Unexpected hex digit: " + c);
        return value;
    }
}
