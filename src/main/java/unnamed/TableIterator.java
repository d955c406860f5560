/*
 * Iterates the keys array of a HashStore slot by slot from nextIndex up to size, with -1 in
 * nextIndex marking the end. next and remove both compare the store's modCount with
 * expectedModCount first, and remove deletes the key last returned by next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class TableIterator implements Iterator {
    public int expectedModCount;
    public int nextIndex;
    public HashStore table;
    public int lastReturned;

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        HashStore columnStore = this.table;
        if (columnStore.modCount != this.expectedModCount) {
            Assertions.fail();
        } else {
            if (hasNext()) {
                int index = this.nextIndex;
                this.lastReturned = index;
                Object[] localKeys = columnStore.keys;
                Objects.requireNonNull(localKeys);
                Object element = localKeys[index];
                int i = this.nextIndex + 1;
                // This advances one slot at a time. Past the last slot it becomes -1, so with
                // size 4, index 3 moves to -1.
                this.nextIndex = i >= this.table.size ? -1 : i;
                return element;
            }
            Iterables.throwNoSuchElement();
            return null;
        }
        return null;
    }

    @Override
    public final void remove() {
        HashStore columnStore = this.table;
        if (columnStore.modCount != this.expectedModCount) {
            Assertions.fail();
            return;
        }
        Preconditions.checkState("no calls to next() since the last call to remove()", this.lastReturned >= 0);
        // The 32 added here must match the step by which HashStore.remove raises modCount, or the
        // next call fails the check.
        this.expectedModCount += 32;
        int i = this.lastReturned;
        Object[] keys = columnStore.keys;
        Objects.requireNonNull(keys);
        columnStore.remove(keys[i]);
        // Steps back so the slot just removed from is read again; an ended iteration goes from -1
        // to -2 and hasNext stays false.
        this.nextIndex--;
        // Reset so a second remove without a call to next fails the check above.
        this.lastReturned = -1;
    }
}
