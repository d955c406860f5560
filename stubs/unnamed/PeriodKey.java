// Stands in for Media3 MediaSource.MediaPeriodId: the period a sink configuration belongs to.
package unnamed;

public final class PeriodKey {
    public Object uid;

    public PeriodKey(Object uid) {
        this.uid = uid;
    }
}
