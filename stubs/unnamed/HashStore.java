// Stands in for Guava CompactHashSet: elements kept dense in keys[0, size); each change adds 32 to modCount
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class HashStore {
    public int modCount;
    public Object[] keys = new Object[4];
    public int size;

    public boolean add(Object element) {
        if (indexOf(element) >= 0) return false;
        if (size == keys.length) keys = Arrays.copyOf(keys, size * 2);
        keys[size++] = element;
        modCount += 32;
        return true;
    }

    // The last element moves into the freed slot, so an iterator steps back one to see it.
    public boolean remove(Object element) {
        int i = indexOf(element);
        if (i < 0) return false;
        keys[i] = keys[size - 1];
        keys[--size] = null;
        modCount += 32;
        return true;
    }

    /**
     * A linear scan, so lookups slow as the set grows, unlike Guava's hashed buckets.
     */
    private int indexOf(Object element) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], element)) return i;
        }
        return -1;
    }
}
