// Stands in for Guava's Multisets.ElementSet (kind 1): the distinct elements; removing one drops all its copies.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class DistinctElementsView extends AbstractSet<Object> {
    public final CountedElements source;
    public final byte kind;

    public DistinctElementsView(CountedElements source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public boolean contains(Object o) { return source.counts.containsKey(o); }

    @Override
    public boolean remove(Object o) { return source.counts.remove(o) != null; }

    @Override
    public int size() { return source.counts.size(); }

    @Override
    public Iterator<Object> iterator() { return source.counts.keySet().iterator(); }
}
