// Stands in for Compose Modifier.Node: the fields the focus passes read
package unnamed;

public class ModifierNode {
    public ModifierNode node = this;
    public ModifierNode parent;
    public boolean isAttached;
    public int kindSet;
    public int aggregateChildKindSet;
    // set when the node is attached, as the coordinator's layoutNode in Compose
    public LayoutNode layoutNode;

    // what the node does to the View it is applied to (layout params, background); the View stand-in's apply step
    public void applyTo(android.view.View view, android.widget.LinearLayout.LayoutParams params) {
    }
}
