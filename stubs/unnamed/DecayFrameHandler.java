// Stands in for the merged frame lambdas of animateDecay; kind 2 scrolls a fling by each frame's delta.
package unnamed;

public final class DecayFrameHandler {
    public final byte kind;
    public AnimatableFloat lastValue;
    public FlingInterpolator scope;
    public AnimatableFloat velocityLeft;
    public AnimationSpecHolder spec;

    public DecayFrameHandler(byte kind) { this.kind = kind; }

    public void onFrame(FloatAnimationStates state) {
        if (kind != 2) throw new IllegalStateException("kind " + kind);
        float delta = state.value - lastValue.value;
        float consumed = scope.interpolate(delta);
        lastValue.value = state.value;
        velocityLeft.value = state.velocityVector.values[0];
        // Stops when the scroll did not take the whole delta (the edge was reached).
        if (Math.abs(delta - consumed) > 0.5f) state.running = false;
    }
}
