// Stands in for Media3 Format.Builder; o is the sample MIME type and a() is build(), as EmsgInfo calls them.
package unnamed;

public final class FormatBuilder {
    public String o;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int encoding = -1;
    public int encoderDelay;
    public int encoderPadding;

    public Format build() {
        Format format = new Format();
        format.mimeType = o;
        format.channelCount = channelCount;
        format.sampleRate = sampleRate;
        format.encoding = encoding;
        format.encoderDelay = encoderDelay;
        format.encoderPadding = encoderPadding;
        return format;
    }

    public Format a() {
        return build();
    }
}
