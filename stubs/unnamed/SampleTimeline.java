// Stands in for Media3 FlacStreamMetadata (sample rate and total samples).
package unnamed;

public class SampleTimeline {
    public int sampleRate;
    public long sampleCount;
}
