// Stands in for Compose LayoutNode: its node chain and parent
package unnamed;

public final class LayoutNode {
    public final NodeChain nodes = new NodeChain();
    public LayoutNode parent;

    public LayoutNode getParent() {
        return parent;
    }
}
