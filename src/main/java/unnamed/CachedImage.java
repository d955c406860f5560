// The app's decoded logo image, as ImageCache keeps it and the UI's image loader produces it.
package unnamed;

import android.graphics.Bitmap;

public final class CachedImage {
    public final Bitmap bitmap;

    /**
     * Keeps the reference to the bitmap it is given, without copying it.
     */
    public CachedImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
