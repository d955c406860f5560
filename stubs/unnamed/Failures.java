// Stands in for kotlin's checkNotNull failure: throws IllegalStateException.
package unnamed;

public final class Failures {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
