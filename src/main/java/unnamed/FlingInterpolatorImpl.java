package unnamed;

public final class FlingInterpolatorImpl implements FlingInterpolator {
    public FlingState flingState;
    public DeltaConsumer decay;

    @Override
    public final float interpolate(float percent) {
        FlingState flingState = this.flingState;
        // A non-zero value while the state no longer allows the fling means it was cancelled.
        if (Math.abs(percent) != 0.0F) {
          if (!(Boolean) flingState.activeCheck.get()) {
            throw new FlingCancelledException("The fling animation was cancelled", (byte) 0);
          }
        }

        // Maps the input, converts it to pixels, passes it through the decay consumer, applies it,
        // and converts it back to output units.
        return flingState.toOutput(
            flingState.applyDelta(
                decay.consumeDelta(2, flingState.toPixels(flingState.mapInput(percent)))
            )
        );
    }
}
