// Stands in for ui-graphics colorspace DoubleFunction.
package unnamed;

public interface DoubleTransform {
    double transform(double x);
}
