// Stands in for animation-core's AnimationState<Float>: value, velocity vector and whether it still runs.
package unnamed;

public final class FloatAnimationStates {
    public final ValueConverter converter = ValueConverter.FLOAT;
    public float value;
    public ValueVector velocityVector;
    public boolean running;

    // AnimationState(0f, initialVelocity); the mask names the defaulted parameters.
    public static FloatAnimationStates create(float initialVelocity, int mask) {
        FloatAnimationStates state = new FloatAnimationStates();
        state.velocityVector = new ValueVector(initialVelocity);
        return state;
    }
}
