// Stands in for Media3 androidx.media3.extractor.Extractor.
package unnamed;

public interface Extractor {
    /**
     * Media3's sniff throws IOException, but this stub declares no exception.
     */
    boolean sniff(ExtractorInput input);

    void init(TrackSink output);

    int read(ExtractorInput input, PositionHolder positionHolder) throws ParserException;

    void seek(long position, long timeUs);

    void release();
}
