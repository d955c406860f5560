// Stands in for Media3 Tracks; only EMPTY is used.
package unnamed;

public final class TrackGroups {
    public static final TrackGroups EMPTY = new TrackGroups();
}
