// Stands in for foundation RoundedCornerShape: four corners (PercentCorner or FixedCorner), clockwise from top-start.
package unnamed;

public final class RoundedShape implements NodeShape {
    public final Object topStart, topEnd, bottomEnd, bottomStart;

    public RoundedShape(Object topStart, Object topEnd, Object bottomEnd, Object bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }
}
