// Stands in for Media3 PlayerId as handed to the audio sink; opaque.
package unnamed;

public interface SinkMonitor {
}
