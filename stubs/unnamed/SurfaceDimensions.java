// Stands in for Media3 util.Size; only UNKNOWN is used.
package unnamed;

public final class SurfaceDimensions {
    public static final SurfaceDimensions UNKNOWN = new SurfaceDimensions();
}
