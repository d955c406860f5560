// Stands in for okhttp3.Cache: the real cache over its journal cache's directory and size.
package unnamed;

import java.io.File;

import okhttp3.Cache;

public final class HttpResponseStore {
    public JournalCache cache;
    private Cache real;

    public synchronized Cache okhttpCache() {
        if (real == null) real = new Cache(new File(cache.directory.toString()), cache.maxSize);
        return real;
    }
}
