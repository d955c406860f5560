// Stands in for Guava ImmutableList (its names here: ImmutableSeq, ArraySeq, ParcelableList).
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

public class ImmutableSeq extends AbstractList {
    public final Object[] items;
    public final int size;

    public ImmutableSeq(Collection values) {
        // Null elements are kept, where Guava's ImmutableList throws.
        this.items = values.toArray();
        this.size = items.length;
    }

    public static SeqBuilder builder() {
        return new SeqBuilder();
    }

    public static ParcelableList singleton(Object item) {
        return new ParcelableList(java.util.List.of(item));
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
