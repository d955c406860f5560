// Stands in for Compose's throwIllegalStateException helper
package unnamed;

public final class InlineChecks {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
