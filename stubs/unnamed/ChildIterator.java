// Stands in for androidx.core ViewGroup.children's iterator (kind 3).
package unnamed;

import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ChildIterator implements Iterator<Object> {
    public final byte kind;
    public ViewGroup parent;
    private int index;

    public ChildIterator(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < parent.getChildCount();
    }

    /**
     * remove() throws here, where androidx removes the child last returned.
     */
    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return parent.getChildAt(index++);
    }
}
