// Stands in for Media3 BinarySearchSeeker.SeekTimestampConverter.
package unnamed;

public interface TimeToPosition {
    long toPosition(long timeUs);
}
