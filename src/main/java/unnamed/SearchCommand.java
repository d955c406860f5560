/*
 * Message object: kind picks the action, and only the field that action needs, query or item, is
 * filled in.
 */
package unnamed;

/**
 * The main screen's actions, by kind: 3 play what a search query names, 18 stop, 27 play item,
 * 28 toggle item's favorite.
 */
public final class SearchCommand {
    public final byte kind;
    public String query;
    public MediaItem item;

    public SearchCommand(byte kind) {
        this.kind = kind;
    }
}
