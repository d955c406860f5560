// Stands in for Guava ImmutableList.Builder.
package unnamed;

import java.util.ArrayList;

public class SeqBuilder {
    public final ArrayList items = new ArrayList();

    public SeqBuilder add(Object item) {
        // Null is added without a check here, unlike Guava, which throws.
        items.add(item);
        return this;
    }

    public ParcelableList build() {
        return new ParcelableList(items);
    }
}
