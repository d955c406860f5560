// Stands in for graphics-shapes Point.transformed.
package unnamed;

public final class PointMath {
    public static long transformPoint(long point, PointTransformer transformer) {
        return transformer.transform(Velocities.getX(point), Velocities.getY(point));
    }
}
