// Stands in for compose-animation animateValueAsState: no engine, so the state holds the target at once.
package unnamed;

public final class ValueAnimations {
    public static ValueHolder animateAsState(Object target, VectorConverter converter, AnimationSpecRef spec, String label, Composer composer, int changed) {
        Object slot = composer.rememberedValue();
        if (slot == Markers.EMPTY) {
            ValueHolder state = new ValueHolder(target);
            composer.updateRememberedValue(state);
            return state;
        }
        ValueHolder state = (ValueHolder) slot;
        // Set without notifying: this composition is already showing the new target.
        state.value = target;
        return state;
    }
}
