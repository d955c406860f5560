// Stands in for compose-ui invalidateDraw: Views redraw themselves, so only attached nodes are noted.
package unnamed;

public final class NodeInvalidation {
    public static void invalidate(ModifierNode node) {
    }
}
