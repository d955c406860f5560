// Stands in for the merged Function2 blocks given to Composer.apply; kind 8 is a side-effect step with nothing to set on a View.
package unnamed;

public final class ApplyBlock implements CoroutineScopeFunction {
    public final byte kind;

    public ApplyBlock(byte kind) { this.kind = kind; }

    @Override
    public Object invoke(Object node, Object value) {
        // Every kind, not just 8, ignores node and value and returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
