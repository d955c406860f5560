// Stands in for Media3 Assertions / Guava Preconditions.
package unnamed;

public final class StateChecks {
    public static void checkState(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }

    public static void check(boolean ok) {
        checkState(ok);
    }

    /**
     * Formats with String.format, while Guava's lenientFormat fills in only %s.
     */
    public static void checkArgument(boolean ok, String template, Object arg) {
        if (!ok) {
            throw new IllegalArgumentException(String.format(template, arg));
        }
    }
}
