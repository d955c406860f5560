// Stands in for ComposeUiNode.Constructor: the layout node Composer.createNode() makes.
package unnamed;

public final class NodeFactory {
    public static final NodeFactory instance = new NodeFactory();
}
