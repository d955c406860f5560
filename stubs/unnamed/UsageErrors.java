// Stands in for the IllegalStateException thrown on a wrong call.
package unnamed;

public final class UsageErrors {
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
