// Stands in for Kotlin's ArraysKt.toSet.
package unnamed;

import java.util.Set;

public final class ArrayConversions {
    public static Set toSet(Object[] items) {
        return kotlin.collections.ArraysKt.toSet(items);
    }
}
