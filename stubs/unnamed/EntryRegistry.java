// Stands in for androidx.savedstate.SavedStateRegistry (registerSavedStateProvider).
package unnamed;

import java.util.HashMap;

public final class EntryRegistry {
    public final HashMap<String, RegistryEntry> providers = new HashMap<>();

    public void register(String key, RegistryEntry entry) {
        if (providers.containsKey(key)) throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        providers.put(key, entry);
    }
}
