// Stands in for an R8 hash outline: d(acc, 31, o) = (acc + hash(o)) * 31
package unnamed;

public final class hf0 {
    public static int d(int acc, int factor, Object o) {
        return (acc + (o == null ? 0 : o.hashCode())) * factor;
    }
}
