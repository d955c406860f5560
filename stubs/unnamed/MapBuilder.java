// Stands in for Guava ImmutableMap.Builder.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder {
    public final LinkedHashMap<Object, Object> entries;
    public Object duplicateKey;

    public MapBuilder(int expectedSize) {
        entries = new LinkedHashMap<>(expectedSize);
    }

    public MapBuilder put(Object key, Object value) {
        // Null keys and values are accepted here; Guava's ImmutableMap.Builder.put throws
        // NullPointerException for either.
        if (entries.put(key, value) != null) {
            duplicateKey = key;
        }
        return this;
    }

    // buildOrThrow when strict: a repeated key is an error.
    public Map<Object, Object> build(boolean strict) {
        if (strict && duplicateKey != null) {
            throw new IllegalArgumentException("Multiple entries with same key: " + duplicateKey);
        }
        return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }
}
