// Stands in for kotlin.collections MapsKt.toMap(pairs) and mapCapacity.
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapBuilders {
    public static Map toMap(List pairs) {
        // Kotlin gives an immutable map for zero or one pair; this stub always returns a mutable
        // LinkedHashMap.
        LinkedHashMap map = new LinkedHashMap(capacityFor(pairs.size()));
        for (Object item : pairs) {
            ValuePair pair = (ValuePair) item;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static int capacityFor(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
