/*
 * Pairs a station with its favorite flag, so a row can choose its star without a lookup.
 */
package unnamed;

/** A row of the station or favorite list. */
public final class StationItem {
    public MediaItem mediaItem;
    public boolean favorite;

    public StationItem(MediaItem mediaItem, boolean favorite) {
        this.mediaItem = mediaItem;
        this.favorite = favorite;
    }
}
