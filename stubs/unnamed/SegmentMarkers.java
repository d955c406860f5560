// Stands in for kotlinx.coroutines' SegmentOrClosed CLOSED marker: a slot that holds no segment.
package unnamed;

public final class SegmentMarkers {
    public static final Object NO_SEGMENT = new Object();
}
