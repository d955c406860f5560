// Stands in for kotlin.collections toSet; forwards to kotlin.
package unnamed;

import java.util.Set;

public final class CollectionConversions {
    public static Set toSet(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }
}
