/*
 * Overriding sizeOf turns maxBytes into a byte budget: LruCache evicts the least recently used
 * images once their byte counts add up to more than the budget.
 */
package unnamed;

import android.util.LruCache;

/** An in-memory LRU cache of decoded images, sized by their bytes. */
public final class SizedCache extends LruCache<String, CachedImage> {
    public SizedCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String key, CachedImage image) {
        // A 100 × 100 ARGB_8888 bitmap counts 40000 toward the limit.
        return image.bitmap.getByteCount();
    }
}
