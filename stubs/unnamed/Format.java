// Stands in for Media3 androidx.media3.common.Format: the fields the audio path reads.
package unnamed;

public final class Format {
    public String mimeType;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int encoding = -1;
    public int encoderDelay;
    public int encoderPadding;

    public FormatBuilder buildUpon() {
        FormatBuilder builder = new FormatBuilder();
        builder.o = mimeType;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        builder.encoding = encoding;
        builder.encoderDelay = encoderDelay;
        builder.encoderPadding = encoderPadding;
        return builder;
    }

    @Override
    public String toString() {
        // Shorter than Media3's Format.toString, which also prints id, codecs, bitrate and video
        // fields.
        return "Format(" + mimeType + ", " + sampleRate + " Hz, " + channelCount + " ch, encoding " + encoding + ")";
    }
}
