// Stands in for compose-runtime RecomposeScopeOwner (CompositionImpl): an invalidated scope recomposes its composition.
package unnamed;

public final class CompositionOwner {
    public boolean hasPendingInvalidations;
    public Composer composer;

    public InvalidationResult invalidate(ScopeUpdateScope scope, Object value) {
        if (composer == null) return InvalidationResult.IGNORED;
        composer.invalidate();
        return InvalidationResult.SCHEDULED;
    }
}
