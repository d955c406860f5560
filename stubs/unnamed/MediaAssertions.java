// Stands in for Media3's Assertions (checkState).
package unnamed;

public final class MediaAssertions {
    public static void u(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
