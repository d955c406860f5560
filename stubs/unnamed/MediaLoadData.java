// Stands in for Media3 MediaLoadData
package unnamed;

public final class MediaLoadData {
    public int dataType;
    public int trackType = -1;
}
