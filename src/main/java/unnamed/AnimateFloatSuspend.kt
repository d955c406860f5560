/*
 * Runs a decay animation from a starting float and returns the value left in animVar, skipping the
 * animation when the magnitude is at most 1. A DecayFrameHandler is given the holders, spec and
 * scope for per-frame work; if the animation is cancelled, the state's velocity is written to the
 * result holder instead.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

suspend fun AnimateFloatSuspend(
    initialValue: Float,
    spec: AnimationSpecHolder,
    scope: FlingInterpolator
): Float {

    // This also covers NaN: abs(NaN) > 1f is false, so NaN is returned unchanged.
    if (!(abs(initialValue) > 1f)) {
        return initialValue
    }

    val animVar = AnimatableFloat().apply {
        value = initialValue
    }

    val lastValue = AnimatableFloat()

    val animationState = FloatAnimationStates.create(initialValue, 28)

    try {
        val decay = spec.decay
        val onFrame = DecayFrameHandler(2.toByte())
        onFrame.lastValue = lastValue
        onFrame.scope = scope
        onFrame.velocityLeft = animVar
        onFrame.spec = spec
        DecayAnimations.animateDecay(animationState, decay, onFrame)
    } catch (e: CancellationException) {
        // A cancelled animation leaves the state's current velocity as the result
        animVar.apply {
            value = (animationState.converter.fromVector.convert(animationState.velocityVector) as Number).toFloat()
        }
    }

    return animVar.value
}
