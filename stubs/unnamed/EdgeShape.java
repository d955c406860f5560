// Stands in for a shape made of a top and a bottom edge over a height (not drawn by the View stand-in).
package unnamed;

public final class EdgeShape implements NodeShape {
    public EdgeSpec top;
    public EdgeSpec bottom;
    public float height;
}
