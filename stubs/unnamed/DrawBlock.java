// Stands in for the textFieldBackground draw lambda (kind 28): fills the node with the container colour.
package unnamed;

public final class DrawBlock {
    public final byte kind;
    public NodeShape shape;
    public ColorSource colorSource;

    public DrawBlock(byte kind) {
        this.kind = kind;
    }
}
