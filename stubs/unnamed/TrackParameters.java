// Stands in for Media3 DefaultTrackSelector.Parameters.
package unnamed;

public final class TrackParameters {
    public static final TrackParameters DEFAULT = new TrackParameters();
}
