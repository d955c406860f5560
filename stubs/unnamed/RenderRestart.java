// Stands in for PlayerController.Render's restart lambda: recomposes it with the same arguments.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RenderRestart implements CoroutineScopeFunction {
    public final byte kind;
    public PlayerController k;
    public Function0<Object> l;

    public RenderRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        k.Render(l, (Composer) composer, 1);
        return kotlin.Unit.INSTANCE;
    }
}
