/*
 * Logos reach the UI through decode: bytes come from the artwork source, are scaled and wrapped,
 * then stored in the source's fetcher, which memory also reads.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

/** Logo images for the UI: a memory cache over the artwork source, decoded to the asked size. */
public final class ImageCache {
    public final ArtworkSource source;
    public final Map<String, CachedImage> memory;

    public ImageCache(ArtworkSource source) {
        this.source = source;
        // A read-only view over the fetcher: get asks it directly and iteration walks a snapshot;
        // AbstractMap.put is not overridden, so writes go through the fetcher.
        this.memory = new java.util.AbstractMap<String, CachedImage>() {
            @Override
            public CachedImage get(Object key) {
                return source.fetcher.get((String) key);
            }

            @Override
            public java.util.Set<Map.Entry<String, CachedImage>> entrySet() {
                return source.fetcher.snapshot().entrySet();
            }
        };
    }

    /** Null when the logo cannot be had or decoded. Blocks on the network: call it off the main thread. */
    public CachedImage decode(String url, int width, int height, String key) {
        byte[] bytes = source.loadLogo(url);
        if (bytes == null) return null;
        // The longer requested side bounds the decode, e.g. 120 by 80 decodes to fit 120.
        Bitmap bitmap = ArtworkSource.decodeToSize(bytes, Math.max(width, height));
        if (bitmap == null) return null;
        CachedImage image = new CachedImage(bitmap);
        // Stored under the caller's key, not the URL.
        source.fetcher.put(key, image);
        return image;
    }
}
