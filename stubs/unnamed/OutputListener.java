// Stands in for the audio sink's output-change listener; opaque.
package unnamed;

public interface OutputListener {
}
