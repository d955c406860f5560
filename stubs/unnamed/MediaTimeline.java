// Stands in for Media3 Timeline: here the player's items, one window each.
package unnamed;

import java.util.List;

public class MediaTimeline {
    public static final MediaTimeline EMPTY = new MediaTimeline(List.of());
    public final List items;

    public MediaTimeline(List items) {
        this.items = items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
