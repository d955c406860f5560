// Stands in for the restart lambda of ByteKind.SectionHeader (the decoration box): recomposes it with the same arguments.
package unnamed;

public final class TextFieldRestart implements CoroutineScopeFunction {
    public ByteKind owner;
    public String value;
    public CoroutineScopeFunction innerField;
    public boolean enabled;
    public boolean singleLine;
    public TextTransformation transformation;
    public InteractionEvents interactionSource;
    public ComposableBlock placeholder;
    public ComposableBlock leadingIcon;
    public ComposableBlock trailingIcon;
    public NodeShape shape;
    public InputFieldColors colors;
    public PaddingInsets padding;
    public ComposableBlock container;
    public int changed;

    @Override
    public Object invoke(Object composer, Object changed) {
        owner.SectionHeader(value, innerField, enabled, singleLine, transformation, interactionSource, placeholder, leadingIcon,
                trailingIcon, shape, colors, padding, container, (Composer) composer, this.changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
