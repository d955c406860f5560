// Stands in for Guava ImmutableList.Builder (the name ChildrenSender uses).
package unnamed;

public final class FrozenListBuilder extends SeqBuilder {
}
