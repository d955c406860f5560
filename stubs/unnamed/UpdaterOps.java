// Stands in for compose-runtime Updater.set and the apply step after it.
package unnamed;

public final class UpdaterOps {
    /** Runs setter on the current node when inserting or when value differs from the remembered one. */
    public static void set(CoroutineScopeFunction setter, Composer composer, Object value) {
        Object old = composer.rememberedValue();
        if (!composer.inserting && java.util.Objects.equals(old, value)) return;
        composer.updateRememberedValue(value);
        composer.apply(setter, value);
    }

    public static void sideEffect(Composer composer) {
    }
}
