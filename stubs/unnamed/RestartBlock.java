// Stands in for the merged restart lambdas of composables; kind 1 composes updateAnimatedValue again.
package unnamed;

public final class RestartBlock implements CoroutineScopeFunction {
    public final byte kind;
    public AnimationHost host;
    public AnimatedValueState state;
    public Object initialValue, targetValue;
    public AnimationPlan animationSpec;

    public RestartBlock(byte kind) { this.kind = kind; }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 1) throw new IllegalStateException("kind " + kind);
        AnimationUtilsKt.updateAnimatedValue(host, state, initialValue, targetValue, animationSpec, (Composer) composer, ((Integer) changed) | 1);
        return kotlin.Unit.INSTANCE;
    }
}
