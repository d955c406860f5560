// Stands in for ui-graphics colorspace Rgb's transfer functions and component range.
package unnamed;

public final class RangeTransform {
    public DoubleTransform forward;
    public DoubleTransform inverse;
    public double min;
    public double max;
}
