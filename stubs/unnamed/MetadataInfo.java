// Stands in for Media3 MediaMetadata (EMPTY only).
package unnamed;

public final class MetadataInfo {
    public static final MetadataInfo EMPTY = new MetadataInfo();
}
