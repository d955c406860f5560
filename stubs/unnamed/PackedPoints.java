// Stands in for graphics-shapes Point.toString.
package unnamed;

public final class PackedPoints {
    public static String describe(long point) {
        return "Offset(" + Velocities.getX(point) + ", " + Velocities.getY(point) + ")";
    }
}
