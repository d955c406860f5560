// Stands in for an R8-outlined thrower: l = throw IllegalStateException(message)
package unnamed;

public final class d91 {
    public static void l(String message) {
        throw new IllegalStateException(message);
    }
}
