// Stands in for Media3 LegacyConversions: i = convertToMediaDescriptionCompat(item, artwork)
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;

public final class LegacyConversions {
    public static MediaDescription i(SessionMediaItem item, Bitmap artwork) {
        return new MediaDescription.Builder().setMediaId(item.a).setTitle(item.title).setSubtitle(item.subtitle)
                .setIconBitmap(artwork).setIconUri(artwork == null ? item.artworkUri : null).setMediaUri(item.uri)
                .build();
    }
}
