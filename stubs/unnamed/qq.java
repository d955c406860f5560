// Stands in for kotlin.collections.CollectionsKt: d0 = collectionSizeOrDefault
package unnamed;

import java.util.Collection;

public final class qq {
    public static int d0(Iterable<?> items, int fallback) {
        return items instanceof Collection ? ((Collection<?>) items).size() : fallback;
    }
}
