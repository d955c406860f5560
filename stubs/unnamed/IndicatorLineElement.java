// Stands in for material3 IndicatorLineElement: the underline of a filled text field. No drawing engine, so nothing is drawn.
package unnamed;

public final class IndicatorLineElement implements Modifier {
    public boolean enabled;
    public InteractionEvents interactionSource;
    public InputFieldColors colors;
    public NodeShape shape;
    public float focusedThickness;
    public float unfocusedThickness;
}
