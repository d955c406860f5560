// Stands in for DisposableEffect: runs the effect when its key changes, undoing the previous run first.
package unnamed;

import java.util.Objects;

public final class EffectSupport {
    Object key;
    Runnable onDispose;

    /**
     * Unlike Compose, the effect runs at once, not after the composition applies, and is never
     * disposed when it leaves composition.
     */
    public static void disposable(Object key, Callback effect, Composer composer) {
        Object slot = composer.rememberedValue();
        EffectSupport held = slot instanceof EffectSupport ? (EffectSupport) slot : null;
        if (held != null && Objects.equals(held.key, key)) return;
        if (held != null && held.onDispose != null) held.onDispose.run();
        EffectSupport next = new EffectSupport();
        next.key = key;
        Object result = effect.mapLabel(next);
        next.onDispose = result instanceof Runnable ? (Runnable) result : null;
        composer.updateRememberedValue(next);
    }
}
