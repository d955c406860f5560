// Stands in for Guava ImmutableMap: an unmodifiable map kept in insertion order.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FrozenMap {
    public static final Map<String, String> EMPTY = Collections.emptyMap();

    /** Builds from size key/value pairs laid out flat in entries. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> fromEntries(int size, Object[] entries, Object builder) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            // A duplicate key keeps its last value here. Guava's ImmutableMap throws on duplicate
            // keys.
            map.put((K) entries[2 * i], (V) entries[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
