// Stands in for Media3 MediaItem as sent to a session (toBundleIncludeLocalConfiguration).
package unnamed;

import android.os.Bundle;

public class MediaItemInfo {
    public String mediaId = "";

    // Key "0" is the media id, as MediaItem writes it.
    public Bundle toBundle(int interfaceVersion, boolean includeLocalConfig) {
        Bundle bundle = new Bundle();
        // Writes only the media id and ignores both arguments, where Media3 also writes the item's
        // metadata and other configuration.
        bundle.putString("0", mediaId);
        return bundle;
    }
}
