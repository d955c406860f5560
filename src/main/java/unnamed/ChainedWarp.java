/*
 * Wraps a range transform and picks a direction by mode: mode 0 applies forward and then clamps
 * the result to [min, max], while any other mode clamps the input first and then applies inverse.
 */
package unnamed;

public final class ChainedWarp implements DoubleTransform {

    public RangeTransform inner;

    public final byte mode;

    public ChainedWarp(byte mode) {
        this.mode = mode;
    }

    @Override
    public final double transform(double x) {
        switch (mode) {
            case 0: {
                var source = inner;
                return MathRange.coerceIn(source.forward.transform(x),
                        source.min, source.max);
            }
            default: {
                var source = inner;
                return source.inverse.transform(MathRange.coerceIn(x,
                        source.min, source.max));
            }
        }
    }
}
