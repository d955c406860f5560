// Stands in for the audio sink's description of its current output.
package unnamed;

public final class OutputInfo {
    public int sampleRate;
    public int channelCount;
    public int encoding;
}
