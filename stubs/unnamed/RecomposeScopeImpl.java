// Stands in for Compose runtime RecomposeScopeImpl: a restartable group and the composition that owns it.
package unnamed;

public final class RecomposeScopeImpl {
    public Recomposer.Composition composition;
}
