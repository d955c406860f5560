// Stands in for Guava's Sets.FilteredSortedSet: a filtered view that keeps the source's order.
package unnamed;

import java.util.Comparator;
import java.util.SortedSet;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SortedSetFilter extends SetFilter implements SortedSet<Object> {
    public SortedSetFilter(SortedSet<?> unfiltered, Object predicate) {
        super(unfiltered, predicate);
    }

    SortedSet<Object> source() { return (SortedSet<Object>) unfiltered; }

    public Comparator<? super Object> comparator() { return source().comparator(); }

    public SortedSet<Object> subSet(Object from, Object to) { return new SortedSetFilter(source().subSet(from, to), predicate); }

    public SortedSet<Object> headSet(Object to) { return new SortedSetFilter(source().headSet(to), predicate); }

    public SortedSet<Object> tailSet(Object from) { return new SortedSetFilter(source().tailSet(from), predicate); }

    public Object first() { return iterator().next(); }

    public Object last() {
        SortedSet<Object> rest = source();
        while (true) {
            Object last = rest.last();
            if (accepts(predicate, last)) return last;
            rest = rest.headSet(last);
        }
    }
}
