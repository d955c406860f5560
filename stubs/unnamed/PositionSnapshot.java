// Stands in for Media3 SessionPositionInfo (when it was taken and which period or ad it is in).
package unnamed;

public class PositionSnapshot {
    public long eventTimeMs;
    public int periodIndex;
    public int adGroupIndex = -1;
    public int adIndexInAdGroup = -1;
}
