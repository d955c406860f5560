// Stands in for MutableInteractionSource() and CompositionLocalProvider.
package unnamed;

public final class ComposeSupport {
    public static ScopeState newInteractionSource() {
        return new ScopeState();
    }

    /** The provided values are seen by consume() inside content only. */
    public static void provide(LocalMap provided, CoroutineScopeFunction content, Composer composer, int changed) {
        composer.startProviders(provided);
        content.invoke(composer, changed & 14);
        composer.endProviders();
    }
}
