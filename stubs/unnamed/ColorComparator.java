// Stands in for Color.equals-impl0.
package unnamed;

public final class ColorComparator {
    public static boolean matches(long first, long second) {
        return first == second;
    }
}
