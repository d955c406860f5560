// Stands in for foundation PxCornerSize/DpCornerSize.
package unnamed;

public final class FixedCorner {
    public final float size;

    public FixedCorner(float size) {
        this.size = size;
    }
}
