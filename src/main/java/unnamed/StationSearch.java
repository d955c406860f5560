/*
 * Adapts stations to ByteKind.searchItems. Each station becomes a ListedItem whose text is its
 * title followed by its tags, the favourites' ids are passed as the pinned order, and the matches
 * are unwrapped back into MediaItem objects. A null query is searched as the empty string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The station search as the session and the search intent call it: ByteKind's search over each
 * station's name and tags, the favourites first in their order. An empty query matches every station.
 */
public final class StationSearch {
    public static List<MediaItem> search(String query, List<MediaItem> all, List<MediaItem> favorites) {
        List<ListedItem> items = new ArrayList<>();
        for (MediaItem item : all) {
            // A station named Rock FM with tags [rock, live] is searched as "Rock FM rock live".
            items.add(new ListedItem(item.id, item.tags == null ? item.title : item.title + " " + String.join(" ", item.tags), item));
        }
        List<String> pinned = new ArrayList<>();
        for (MediaItem favorite : favorites) pinned.add(favorite.id);
        List<MediaItem> found = new ArrayList<>();
        for (Object listed : ByteKind.searchItems(query == null ? "" : query, items, pinned)) found.add((MediaItem) ((ListedItem) listed).item);
        return found;
    }
}
