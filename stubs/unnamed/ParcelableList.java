// Stands in for Guava ImmutableList as written into a Parcel (its items are Bundles).
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ParcelableList extends ArraySeq {
    public static final ParcelableList EMPTY = new ParcelableList(List.of());

    public ParcelableList(Collection values) {
        super(values);
    }
}
