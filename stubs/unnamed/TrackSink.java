// Stands in for Media3 ExtractorOutput as the subtitle-transcoding output wraps it.
package unnamed;

public interface TrackSink {
    TrackWriter track(int id, int type);

    void onEndOfStream();

    void setCallback(SinkCallback callback);

    /** Media3's seekMap(SeekMap), as PsExtractor calls it. */
    default void seekMap(Object seekMap) {
        setCallback((SinkCallback) seekMap);
    }

    /** Media3's endTracks(), as PsExtractor calls it. */
    default void endTracks() {
        onEndOfStream();
    }
}
