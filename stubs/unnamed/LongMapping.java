// Stands in for Media3 BinarySearchSeeker.SeekTimestampConverter: seek time to stream time.
package unnamed;

public interface LongMapping {
    long transform(long value);
}
