// Stands in for Media3's Assertions (checkState).
package unnamed;

public final class i32 {
    public static void u(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
