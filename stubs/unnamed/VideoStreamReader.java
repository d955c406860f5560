// Stands in for Media3 H262Reader; with no decoders here the MPEG-2 video passes on as it is.
package unnamed;

public final class VideoStreamReader extends ElementaryStreamReader {
    public final Object userDataReader;

    public VideoStreamReader(Object userDataReader, String containerMime) {
        super(containerMime, "video/mpeg2", 2);
        this.userDataReader = userDataReader;
    }
}
