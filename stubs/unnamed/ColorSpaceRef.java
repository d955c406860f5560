// Stands in for ui-graphics ColorSpace as far as packing needs: sRGB or Unspecified.
package unnamed;

public final class ColorSpaceRef {
    public final boolean unspecified;

    public ColorSpaceRef(boolean unspecified) {
        this.unspecified = unspecified;
    }
}
