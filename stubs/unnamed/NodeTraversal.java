// Stands in for Compose observeReads(node, block): there is no snapshot read tracking, so the block just runs
package unnamed;

public final class NodeTraversal {
    public static void traverse(ModifierNode node, NoArgFunction block) {
        block.invoke();
    }
}
