// Stands in for Media3 Clock as handed to the audio sink's position tracker; opaque.
package unnamed;

public interface TimeSource {
}
