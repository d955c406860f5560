// Stands in for Guava's Sets.union view: set1's elements, then set2's that set1 lacks.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class SetUnion extends AbstractSet<Object> {
    public final SetSource set1, set2;

    public SetUnion(SetSource set1, SetSource set2) {
        this.set1 = set1;
        this.set2 = set2;
    }

    @Override
    public boolean contains(Object o) { return set1.contains(o) || set2.contains(o); }

    @Override
    public int size() {
        int n = set1.size();
        for (Object o : set2) if (!set1.contains(o)) n++;
        return n;
    }

    // A snapshot iterator; the view itself stays live through contains and size.
    @Override
    public Iterator<Object> iterator() {
        LinkedHashSet<Object> all = new LinkedHashSet<>(set1);
        all.addAll(set2);
        return java.util.Collections.unmodifiableSet(all).iterator();
    }
}
