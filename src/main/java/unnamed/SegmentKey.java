/*
 * Value key over a name and three segments, usable in hash collections because equals and hashCode
 * use the same four fields.
 */
package unnamed;

import java.util.Objects;

public final class SegmentKey {
    public String name;
    public Segment primary;
    public Segment secondary;
    public Segment tertiary;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SegmentKey)) {
            return false;
        }
        SegmentKey segmentKey = (SegmentKey) obj;
        // name may be null, but primary, secondary and tertiary are dereferenced here and must be
        // non-null.
        return Objects.equals(this.name, segmentKey.name) && this.primary.equals(segmentKey.primary) && this.secondary.equals(segmentKey.secondary) && this.tertiary.equals(segmentKey.tertiary);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.primary, this.secondary, this.tertiary);
    }
}
