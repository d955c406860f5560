// Stands in for a Media3 MediaItem as the legacy stub reads it: only its media id.
package unnamed;

public final class LibraryItem {
    public final String id;

    public LibraryItem(String id) {
        this.id = id;
    }
}
