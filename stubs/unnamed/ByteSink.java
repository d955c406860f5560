// Stands in for okio Sink as the disk cache hands it out; it is the real okio.Sink.
package unnamed;

public interface ByteSink extends okio.Sink {
}
