/*
 * A plain mutable record of one station; accentColor and iconRes are boxed, so an absent value is
 * null.
 */
package unnamed;

import java.util.List;

/** A station of the list, as the UI, the session and the artwork provider show it. */
public final class MediaItem {
    // 24 lowercase hex digits; also the artwork file's name.
    public String id;
    public String title;
    public String subtitle;
    public String streamUrl;
    // A bare file name (served from the assets or the CDN's logo folder) or a full URL.
    public String logoUrl;
    public Integer accentColor;
    public Integer iconRes;
    public List<String> tags;

    @Override
    public String toString() {
        return title;
    }
}
