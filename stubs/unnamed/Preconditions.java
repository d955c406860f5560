// Stands in for Guava Preconditions.checkState (message first)
package unnamed;

public final class Preconditions {
    public static void checkState(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }
}
