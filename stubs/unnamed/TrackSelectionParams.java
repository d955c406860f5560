// Stands in for Media3 TrackSelectionParameters; only DEFAULT is used.
package unnamed;

public final class TrackSelectionParams {
    public static final TrackSelectionParams DEFAULT = new TrackSelectionParams();
}
