/*
 * A corner of a shape: its curve approximation plus packed vertex and center points and a
 * convexity flag. transform maps every curve and both points through the same transformer into a
 * new Corner, leaving this one unchanged; toString describes the points through PackedPoints.
 */
package unnamed;

import java.util.List;

public final class Corner extends ShapeFeature {

    public final long vertex;
    public final long center;
    public final boolean convex;

    public Corner(List<CubicCurve> approximation, long vertex, long center, boolean convex) {
        super();
        approximation.getClass();
        this.curves = approximation;
        this.vertex = vertex;
        this.center = center;
        this.convex = convex;
    }

    @Override
	public final ShapeFeature transform(PointTransformer transformer) {
        var points = SharedHelpers.newList();
        for (int i = 0, size = this.curves.size(); i < size; i++) {
            CubicCurve bezierCurve = this.curves.get(i).transformed(transformer);
            points.add(bezierCurve);
        }
        // The transformed curves are frozen before being stored in the new Corner; convex is
        // copied unchanged.
        List<CubicCurve> approximation = SharedHelpers.freeze(points);
        long vertex = PointMath.transformPoint(this.vertex, transformer);
        long center = PointMath.transformPoint(this.center, transformer);

        return new Corner(approximation, vertex, center, convex);
    }

    @Override
	public final String toString() {
        return "Corner: vertex=" + PackedPoints.describe(vertex) + ", center=" + PackedPoints.describe(center)
			+ ", convex=" + convex;
    }
}
