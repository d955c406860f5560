// Stands in for animation-core's exponential decay spec and animateDecay, run on computed frames rather than a frame clock.
package unnamed;

public final class DecayAnimations {
    public final float friction;

    public DecayAnimations(float frictionMultiplier) {
        friction = -4.2f * Math.max(frictionMultiplier, 0.0001f);
    }

    // Frames are computed 16 ms apart without waiting, until the velocity falls under 0.1 or the handler stops.
    public static Object animateDecay(FloatAnimationStates state, DecayAnimations decay, DecayFrameHandler onFrame) {
        float v0 = state.velocityVector.values[0], x0 = state.value, f = decay.friction;
        state.running = true;
        for (int frame = 1; state.running; frame++) {
            float decayed = (float) Math.exp(f * frame * 0.016f);
            float velocity = v0 * decayed;
            boolean last = Math.abs(velocity) < 0.1f;
            // Exponential decay comes to rest at x0 - v0 / f.
            state.value = last ? x0 - v0 / f : x0 - v0 / f + v0 / f * decayed;
            state.velocityVector.values[0] = last ? 0f : velocity;
            onFrame.onFrame(state);
            if (last) state.running = false;
        }
        return kotlin.Unit.INSTANCE;
    }
}
