// Stands in for ExoPlayer's AudioSink (no caller uses its members).
package unnamed;

public class AudioOutput {
}
