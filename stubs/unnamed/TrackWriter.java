// Stands in for Media3 TrackOutput: where one track's samples go.
package unnamed;

public interface TrackWriter {
    /** The format of the samples that follow (PsExtractor's readers). */
    default void format(Format format) {
    }

    /** Takes length bytes of sample data from data's position. */
    default void sampleData(ParsableByteArray data, int length) {
        // Only skips past the bytes; Media3 leaves this to each output.
        data.skipBytes(length);
    }

    /** Ends one sample: its time, flags (1 = key frame), size, and the bytes after it already given. */
    default void sampleMetadata(long timeUs, int flags, int size, int offset) {
    }
}
