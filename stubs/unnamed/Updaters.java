// Stands in for ComposeUiNode.Companion's setters and Alignment.CenterVertically.
package unnamed;

public final class Updaters {
    public static final NodeSetter setMeasurePolicy = new NodeSetter((byte) 0);
    public static final NodeSetter setLocalMap = new NodeSetter((byte) 1);
    public static final NodeSetter setKeyHash = new NodeSetter((byte) 2);
    public static final NodeSetter setModifier = new NodeSetter((byte) 3);
    /**
     * A Gravity flag here, whereas Compose's CenterVertically is a vertical bias alignment with
     * bias 0.
     */
    public static final AlignmentValue centerVertically = new AlignmentValue(android.view.Gravity.CENTER_VERTICAL);
}
