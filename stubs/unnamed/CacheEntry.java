// Stands in for OkHttp DiskLruCache.Entry.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CacheEntry {
    public boolean readable;
    public MediaBrowserStub currentEditor;
    /** OkHttp's zombie: the entry is to be removed once its editor finishes. */
    public boolean pendingRemoval;
    public List<FilePath> pendingFiles = new ArrayList<>();
}
