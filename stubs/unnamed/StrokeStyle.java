// Stands in for ui-graphics drawscope Stroke: width, miter, join (0 miter, 1 round, 2 bevel), cap (0 butt, 1 round, 2 square).
package unnamed;

public final class StrokeStyle extends PaintStyle {
    public float width;
    public float miter = 4f;
    public int join;
    public int cap;
}
