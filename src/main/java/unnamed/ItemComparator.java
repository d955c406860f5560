/*
 * Compares ListedItems by their search text, folded once when each entry was built, so no folding
 * happens per comparison.
 */
package unnamed;

import java.util.Comparator;

/** Kind 9 orders unpinned stations by their folded search text, then by id so equal names keep a fixed order. */
public final class ItemComparator implements Comparator<Object> {
    public final byte kind;

    public ItemComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        ListedItem first = (ListedItem) a;
        ListedItem second = (ListedItem) b;
        int byText = first.searchText.compareTo(second.searchText);
        // Ties on text fall to id, e.g. two "jazz" entries sort by their ids.
        return byText != 0 ? byText : first.id.compareTo(second.id);
    }
}
