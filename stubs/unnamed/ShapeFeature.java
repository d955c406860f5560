// Stands in for graphics-shapes Feature: its cubic curves, moved by a PointTransformer.
package unnamed;

import java.util.List;

public abstract class ShapeFeature {
    public List<CubicCurve> curves;

    public abstract ShapeFeature transform(PointTransformer transformer);
}
