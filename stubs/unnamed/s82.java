// Stands in for kotlin's UNINITIALIZED_VALUE sentinel (D)
package unnamed;

public final class s82 {
    public static final s82 D = new s82();
}
