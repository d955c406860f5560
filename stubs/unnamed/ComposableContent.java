// Stands in for compose-runtime ComposableLambdaImpl: a keyed group around its block.
package unnamed;

import kotlin.Unit;

public final class ComposableContent implements CoroutineScopeFunction {
    public final int key;
    public final boolean tracked;
    public Object block;

    public ComposableContent(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /**
     * Compose opens a restart group here; this opens a plain group and ignores tracked.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startGroup(key);
        ((CoroutineScopeFunction) block).invoke(c, changed);
        c.endGroup(false);
        return Unit.INSTANCE;
    }
}
