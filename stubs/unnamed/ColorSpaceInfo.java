// Stands in for compose-ui ColorSpace, known here only by its id (0 = sRGB).
package unnamed;

public final class ColorSpaceInfo {
    public final int id;

    public ColorSpaceInfo(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorSpaceInfo && ((ColorSpaceInfo) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
