// Stands in for the text field's default container lambda: TextFieldDefaults.Container with the field's state.
package unnamed;

public final class DecorationContent implements CoroutineScopeFunction {
    public boolean enabled;
    public InteractionEvents interactionSource;
    public InputFieldColors colors;
    public NodeShape shape;

    @Override
    public Object invoke(Object composer, Object changed) {
        ByteKind.KIND_ONE.AnimatedColor(enabled, interactionSource, ModifierCompanion.INSTANCE, colors, shape, (Composer) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
