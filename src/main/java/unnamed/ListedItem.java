/*
 * A search entry whose text is folded once, at construction, so sorting and matching reuse the
 * folded form; item carries the original.
 */
package unnamed;

/** A station as the search sees it: its id, and its name and tags folded by ByteKind.normalizeText. */
public final class ListedItem {
    public String id;
    public String searchText;
    public Object item;

    public ListedItem(String id, String text, Object item) {
        this.id = id;
        this.searchText = ByteKind.normalizeText(text);
        this.item = item;
    }
}
