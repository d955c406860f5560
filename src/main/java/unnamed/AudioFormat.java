/*
 * A plain holder for the values the status line shows; all fields are public and mutable.
 */
package unnamed;

/** The stream's format line: codec name, bitrate in bit/s (approximate when only estimated) and sample rate in Hz; 0 = unknown. */
public final class AudioFormat {
    public String codec;
    public int bitrate;
    public int sampleRate;
    public boolean approximate;

    public AudioFormat(String codec, int bitrate, int sampleRate, boolean approximate) {
        this.codec = codec;
        this.bitrate = bitrate;
        this.sampleRate = sampleRate;
        this.approximate = approximate;
    }
}
