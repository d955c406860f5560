// Stands in for Media3 Timeline.EMPTY.
package unnamed;

public final class EmptyTimelineInfo extends TimelineInfo {
}
