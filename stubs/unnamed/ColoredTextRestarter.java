// Stands in for the restart lambda of ColoredText: composes it again with the values it resolved.
package unnamed;

public final class ColoredTextRestarter implements CoroutineScopeFunction {
    public TextValue text;
    public Callback hinted;
    public Modifier color;
    public boolean selectable, supposedMinValidChar, locale;
    public TextStyle style;
    public SlotContent fonts, fonts1, fonts2;
    public TextTransform paint;
    public InputOptions fontWeight;
    public InputActions paddingValues;
    public int charset;
    public NodeShape verticalAlignment;
    public TextColors contentColor;

    @Override
    public Object invoke(Object composer, Object changed) {
        AnimationUtilsKt.ColoredText(text, hinted, color, selectable, style, fonts, fonts1, fonts2, paint, fontWeight,
                paddingValues, supposedMinValidChar, charset, locale ? 1 : 0, verticalAlignment, contentColor,
                (Composer) composer, ((Integer) changed) | 1);
        return kotlin.Unit.INSTANCE;
    }
}
