// Stands in for Guava's AbstractMultiset (HashMultiset), with its elementSet view cached in distinctView.
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CountedElements extends AbstractCollection<Object> implements ElementCountSource {
    public final LinkedHashMap<Object, Integer> counts = new LinkedHashMap<>();
    public Set<Object> distinctView;

    public int count(Object element) {
        Integer n = counts.get(element);
        return n == null ? 0 : n;
    }

    @Override
    public boolean add(Object element) {
        counts.merge(element, 1, Integer::sum);
        return true;
    }

    @Override
    public boolean remove(Object element) {
        int n = count(element);
        if (n == 0) return false;
        if (n == 1) counts.remove(element); else counts.put(element, n - 1);
        return true;
    }

    @Override
    public int size() {
        int n = 0;
        for (int c : counts.values()) n += c;
        return n;
    }

    @Override
    public Iterator<Object> iterator() {
        // The iterator walks a copy, so its remove leaves the counts alone, whereas Guava's
        // multiset iterator removes from the multiset.
        ArrayList<Object> all = new ArrayList<>();
        for (Map.Entry<Object, Integer> e : counts.entrySet()) for (int i = 0; i < e.getValue(); i++) all.add(e.getKey());
        return all.iterator();
    }
}
