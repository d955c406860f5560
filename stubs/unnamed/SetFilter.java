// Stands in for Guava's Sets.FilteredSet: a live view of unfiltered holding only what predicate accepts.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public class SetFilter extends AbstractSet<Object> {
    public final Set<?> unfiltered;
    // An ElementFilter, or an OptionBase whose components must all accept (Predicates.and).
    public final Object predicate;

    public SetFilter(Set<?> unfiltered, Object predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    static boolean accepts(Object predicate, Object element) {
        if (predicate instanceof OptionBase) {
            for (Object part : (List<?>) ((OptionBase) predicate).components) if (!accepts(part, element)) return false;
            return true;
        }
        return ((ElementFilter) predicate).apply(element);
    }

    @Override
    public boolean contains(Object o) {
        return unfiltered.contains(o) && accepts(predicate, o);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean add(Object o) {
        if (!accepts(predicate, o)) throw new IllegalArgumentException();
        return ((Set<Object>) unfiltered).add(o);
    }

    @Override
    public boolean remove(Object o) {
        return contains(o) && unfiltered.remove(o);
    }

    @Override
    public int size() {
        int n = 0;
        for (Object o : unfiltered) if (accepts(predicate, o)) n++;
        return n;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<?> source = unfiltered.iterator();
        return new Iterator<Object>() {
            Object next;
            boolean ready;

            public boolean hasNext() {
                while (!ready && source.hasNext()) {
                    Object o = source.next();
                    if (accepts(predicate, o)) { next = o; ready = true; }
                }
                return ready;
            }

            public Object next() {
                if (!hasNext()) throw new NoSuchElementException();
                ready = false;
                return next;
            }

            // This removes through the source iterator, unlike Guava's filtered-set iterator,
            // which throws UnsupportedOperationException on remove.
            public void remove() { source.remove(); }
        };
    }
}
