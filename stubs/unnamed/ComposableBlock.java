// Stands in for compose-runtime ComposableLambda: a remembered composable block, invoked with (composer, changed).
package unnamed;

public final class ComposableBlock implements CoroutineScopeFunction {
    public final int key;
    public Object block;

    public ComposableBlock(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    /**
     * Compose wraps this call in a restart group; here key is unused.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        return ((CoroutineScopeFunction) block).invoke(composer, changed);
    }
}
