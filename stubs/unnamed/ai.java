// Stands in for PlayerController.Render's restart lambda: recomposes it with the same arguments.
package unnamed;

public final class ai implements CoroutineScopeFunction {
    public final byte kind;
    public PlayerController k;
    public uj0 l;

    public ai(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        k.Render(l, (Composer) composer, 1);
        return kotlin.Unit.INSTANCE;
    }
}
