// Stands in for ColorSpaces.Unspecified and ColorSpaces.Srgb.
package unnamed;

public final class ColorConstants {
    public static final ColorSpaceRef colorSpace = new ColorSpaceRef(true);
    public static final ColorSpaceRef srgb = new ColorSpaceRef(false);
}
