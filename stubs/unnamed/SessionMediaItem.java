// Stands in for Media3 MediaItem: a = mediaId; uri is the local configuration, the rest its metadata.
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
