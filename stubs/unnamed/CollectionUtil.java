// Stands in for kotlin.collections.CollectionsKt (addAll, toList, firstOrNull).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtil {
    public static boolean addAllTo(Iterable iterable, Collection target) {
        boolean changed = false;
        for (Object item : iterable) changed |= target.add(item);
        return changed;
    }

    /**
     * Always ArrayList; Kotlin gives read-only lists for 0–1 items.
     */
    public static List toList(Iterable iterable) {
        ArrayList list = new ArrayList();
        addAllTo(iterable, list);
        return list;
    }

    public static Object firstOrNull(List list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
