// Stands in for ui-geometry Size, boxed (width float bits high, height low).
package unnamed;

public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public static PackedSize of(long packed) {
        return new PackedSize(packed);
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
