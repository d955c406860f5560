// Stands in for merged DisposableEffect bodies: kind 3 adds an animation to its Transition, kind 5 counts an insets reader.
package unnamed;

public final class EffectBlock implements Callback {
    public final byte kind;
    public Object first, second;

    public EffectBlock(byte kind) { this.kind = kind; }

    /** Runs the effect; the Runnable returned undoes it when the key changes. */
    @Override
    public Object mapLabel(Object scope) {
        switch (kind) {
            case 3: {
                AnimationHost host = (AnimationHost) first;
                AnimatedValueState state = (AnimatedValueState) second;
                host.animations.add(state);
                return (Runnable) () -> host.animations.remove(state);
            }
            case 5: {
                ViewWindowInsets insets = (ViewWindowInsets) first;
                insets.accessors++;
                return (Runnable) () -> insets.accessors--;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
