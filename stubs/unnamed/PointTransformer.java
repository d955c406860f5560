// Stands in for graphics-shapes PointTransformer: (x, y) to a packed point.
package unnamed;

public interface PointTransformer {
    long transform(float x, float y);
}
