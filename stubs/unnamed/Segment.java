// Stands in for a segment value: SegmentKey compares three of them, AnimationUtils.kt casts kotlinx Segment results to it.
package unnamed;

public class Segment {
}
