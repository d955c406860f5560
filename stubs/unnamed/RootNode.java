// Stands in for an unidentified library root node; it holds only its owner.
package unnamed;

public final class RootNode {
    public final Object owner;

    public RootNode(Object owner) { this.owner = owner; }
}
