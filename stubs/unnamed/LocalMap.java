// Stands in for compose-runtime CompositionLocalMap: provided values over a parent map, defaults from the LazyStore.
package unnamed;

import java.util.HashMap;

public final class LocalMap {
    public final LocalMap parent;
    public final HashMap<LazyStore, Object> values = new HashMap<>();

    public LocalMap(LocalMap parent) {
        this.parent = parent;
    }

    public Object get(LazyStore local) {
        for (LocalMap map = this; map != null; map = map.parent) {
            if (map.values.containsKey(local)) return map.values.get(local);
        }
        return local.defaultValue();
    }
}
