// Stands in for Media3 MediaItem: a = mediaId; uri is the local configuration, the rest its metadata (skeleton by H5 for the session; H8 owns it).
package unnamed;

import android.net.Uri;

public class SessionMediaItem {
    public String a = "";
    public Uri uri;
    public String title;
    public String subtitle;
    public Uri artworkUri;
    public boolean isBrowsable;
    public boolean isPlayable;
    // RequestMetadata.searchQuery: what a "play X" request asked for.
    public String searchQuery;

    @Override
    public String toString() {
        return "MediaItem{" + a + ", " + title + "}";
    }
}
