// Stands in for the base class of TimedSegment; it adds nothing TimedSegment reads.
package unnamed;

public abstract class TimedSegmentBase {
}
