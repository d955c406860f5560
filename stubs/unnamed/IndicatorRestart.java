// Stands in for the restart lambda of ByteKind.AnimatedColor (kind 1): recomposes it with the same arguments.
package unnamed;

public final class IndicatorRestart implements CoroutineScopeFunction {
    public final byte kind;
    public ByteKind owner;
    public boolean enabled;
    public InteractionEvents interactionSource;
    public Modifier modifier;
    public InputFieldColors colors;
    public NodeShape shape;

    public IndicatorRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        owner.AnimatedColor(enabled, interactionSource, modifier, colors, shape, (Composer) composer, 1);
        return kotlin.Unit.INSTANCE;
    }
}
