// Stands in for the node-updated hook (semantics/outline invalidation); nothing to do for Views.
package unnamed;

public final class NodeUpdates {
    public static void onUpdated(ModifierNode node) {
    }
}
