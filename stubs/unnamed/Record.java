// Stands in for androidx.collection MutableScatterSet as a snapshot's set of modified state objects
package unnamed;

import java.util.HashSet;

public final class Record {
    public final HashSet<Object> items = new HashSet<>();
    public int count;

    public void add(Object item) {
        items.add(item);
        count = items.size();
    }

    public void absorb(Record other) {
        items.addAll(other.items);
        count = items.size();
    }
}
