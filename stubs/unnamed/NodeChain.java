// Stands in for Compose NodeChain: a layout node's modifier nodes from head to tail
package unnamed;

public final class NodeChain {
    public ModifierNode head;
    public ModifierNode tail = new TailNode();

    public NodeChain() {
        head = tail;
    }
}
