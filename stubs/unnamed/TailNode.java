// Stands in for Compose NodeChain's tail sentinel node
package unnamed;

public final class TailNode extends ModifierNode {
}
