// Stands in for Media3 VideoSize; only UNKNOWN is used.
package unnamed;

public final class VideoDimensions {
    public static final VideoDimensions UNKNOWN = new VideoDimensions();
}
