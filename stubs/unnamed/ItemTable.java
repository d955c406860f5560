// Stands in for an indexed table of entries read by CallbackDispatcher kind 1: a null or absent slot is missing
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemTable {
    public final List<Entry> entries = new ArrayList<>();

    public boolean isMissing(int index) {
        return index < 0 || index >= entries.size() || entries.get(index) == null;
    }

    public Entry get(int index) {
        return entries.get(index);
    }

    public static final class Entry {
        public boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
