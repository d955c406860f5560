// Stands in for material3 MotionSchemeKeyTokens.value() (animation specs) and rememberComposableLambda.
package unnamed;

public final class ComposeHelpers {
    public static AnimationSpecRef animationSpec(int token, Composer composer) {
        return new AnimationSpecRef(token);
    }

    /** Kept in a slot so the same block object lives across recompositions; its captured data is refreshed. */
    public static ComposableBlock composableLambda(int key, Object block, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot instanceof ComposableBlock) {
            ((ComposableBlock) slot).block = block;
            return (ComposableBlock) slot;
        }
        ComposableBlock created = new ComposableBlock(key, block);
        composer.updateRememberedValue(created);
        return created;
    }
}
