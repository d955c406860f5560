// Stands in for RowScope.weight(1f): the rest of the row's width.
package unnamed;

public final class Gap {
    public static Modifier defaultGap() {
        FloatFlagState weight = new FloatFlagState();
        weight.scale = 1f;
        weight.enabled = true;
        return weight;
    }
}
