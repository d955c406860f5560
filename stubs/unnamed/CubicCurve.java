// Stands in for graphics-shapes Cubic: anchor and control points as packed (x float bits high, y low).
package unnamed;

public final class CubicCurve {
    public final long anchor0, control0, control1, anchor1;

    public CubicCurve(long anchor0, long control0, long control1, long anchor1) {
        this.anchor0 = anchor0;
        this.control0 = control0;
        this.control1 = control1;
        this.anchor1 = anchor1;
    }

    public CubicCurve transformed(PointTransformer transformer) {
        return new CubicCurve(PointMath.transformPoint(anchor0, transformer), PointMath.transformPoint(control0, transformer),
                PointMath.transformPoint(control1, transformer), PointMath.transformPoint(anchor1, transformer));
    }
}
