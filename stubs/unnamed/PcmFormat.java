// Stands in for Media3 AudioProcessor.AudioFormat: rate, channels, PCM encoding (2 s16, 3 u8, 4 float, 21 s24, 22 s32).
package unnamed;

public final class PcmFormat {
    public final int sampleRate, channelCount, encoding, bytesPerFrame;

    public PcmFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        this.bytesPerFrame = bytesPerSample(encoding) * channelCount;
    }

    public static int bytesPerSample(int encoding) {
        switch (encoding) {
            case 3: return 1;
            case 2: return 2;
            case 21: return 3;
            // Any other code gives four bytes here; Media3 leaves bytesPerFrame unset for non-PCM
            // encodings.
            default: return 4;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PcmFormat)) return false;
        PcmFormat f = (PcmFormat) o;
        return sampleRate == f.sampleRate && channelCount == f.channelCount && encoding == f.encoding;
    }

    @Override
    public int hashCode() {
        return (sampleRate * 31 + channelCount) * 31 + encoding;
    }
}
