// Stands in for Transition.TransitionAnimationState; with no frame clock a new animation shows its end value at once.
package unnamed;

public final class AnimatedValueState {
    public final AnimationHost host;
    public final ValueConverter converter;
    public ValueVector velocity;
    public final ValueHolder target, spec, current, snapped, snapFraction;
    public boolean awaitingNonNull;
    private Animation animation;

    /** A TargetBasedAnimation from initialValue to targetValue under plan. */
    public static final class Animation {
        public final Object initialValue, targetValue;
        final AnimationPlan plan;

        Animation(Object initialValue, Object targetValue, AnimationPlan plan) {
            this.initialValue = initialValue;
            this.targetValue = targetValue;
            this.plan = plan;
        }

        public long durationNanos() { return plan.durationMillis * 1_000_000L; }

        // Numbers move linearly; other values jump to the target at the end.
        public Object valueAt(long playTimeNanos) {
            long duration = durationNanos();
            if (playTimeNanos >= duration) return targetValue;
            // Only Number values are interpolated, and along a straight line; Compose animates any
            // type that has a TwoWayConverter, such as colours or offsets, and a tween's default
            // easing is FastOutSlowInEasing.
            if (initialValue instanceof Number && targetValue instanceof Number && duration > 0) {
                float a = ((Number) initialValue).floatValue(), b = ((Number) targetValue).floatValue();
                return a + (b - a) * playTimeNanos / duration;
            }
            return initialValue;
        }
    }

    public AnimatedValueState(AnimationHost host, Object initialValue, ValueVector velocity, ValueConverter converter) {
        this.host = host;
        this.converter = converter;
        this.velocity = velocity;
        target = StateFactory.mutable(initialValue);
        current = StateFactory.mutable(initialValue);
        spec = StateFactory.mutable(new AnimationPlan());
        snapped = StateFactory.mutable(Boolean.FALSE);
        snapFraction = StateFactory.mutable(-1f);
        animation = new Animation(initialValue, initialValue, new AnimationPlan());
    }

    public Animation animation() { return animation; }

    /**
     * Ignores interrupted and the velocity field, which Compose passes to the new animation as its
     * starting velocity.
     */
    public void updateAnimation(Object initialValue, boolean interrupted) {
        animation = new Animation(initialValue, target.getValue(), (AnimationPlan) spec.getValue());
        current.setValue(animation.targetValue);
    }
}
