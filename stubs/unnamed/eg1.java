// Stands in for Media3 MediaLoadData
package unnamed;

public final class eg1 {
    public int dataType;
    public int trackType = -1;
}
