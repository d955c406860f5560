// Stands in for Media3 TsPayloadReader.TrackIdGenerator.
package unnamed;

public final class TrackIdGenerator {
    public final int firstTrackId, trackIdIncrement;
    public int trackId = Integer.MIN_VALUE;

    public TrackIdGenerator(int firstTrackId, int trackIdIncrement) {
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public int nextId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
        return trackId;
    }
}
