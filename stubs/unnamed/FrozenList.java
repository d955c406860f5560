// Stands in for Guava ImmutableList's static builder().
package unnamed;

public final class FrozenList {
    public static FrozenListBuilder builder() {
        return new FrozenListBuilder();
    }
}
