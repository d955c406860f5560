// Stands in for Media3 MpegAudioReader; with no decoders here the MPEG audio frames pass on as they are.
package unnamed;

public final class AudioStreamReader extends ElementaryStreamReader {
    public final int roleFlags;
    public final String language;

    public AudioStreamReader(int roleFlags, String language, String containerMime) {
        super(containerMime, "audio/mpeg", 1);
        this.roleFlags = roleFlags;
        this.language = language;
    }
}
