// Stands in for the AnimationVector4D -> Color lambda of Color.VectorConverter (kind 3), tied to a colour space.
package unnamed;

public final class VectorToColor {
    public final byte kind;
    public ColorSpaceInfo colorSpace;

    public VectorToColor(byte kind) {
        this.kind = kind;
    }
}
