// Stands in for Media3 SeekMap (what an extractor output is given) and, opaquely, AudioSink.Listener.
package unnamed;

public interface SinkCallback {
    default boolean isSeekable() {
        return false;
    }

    default long getDurationUs() {
        return -9223372036854775807L;
    }
}
