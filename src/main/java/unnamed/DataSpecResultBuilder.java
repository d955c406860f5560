/*
 * A mutable builder: callers set its public fields, then build() copies them into a fresh
 * DataSpecResult, so later changes to the builder leave built results alone except through the
 * shared flags and headers objects.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class DataSpecResultBuilder {
    public long offset;
    public Uri uri;
    /**
     * Static, so one counter serves every builder; build() never reads it.
     */
    public static final AtomicLong nextLoadId = new AtomicLong();
    public DataSpec flags;
    public long position;
    public long cacheKey;
    public Map headers;
    public long length;

    /**
     * Copies fields into a new DataSpecResult. The headers map and flags objects are shared, not
     * copied.
     */
    public final DataSpecResult build() {
        DataSpecResult dataSpecResult = new DataSpecResult();
        dataSpecResult.position = this.position;
        dataSpecResult.flags = this.flags;
        dataSpecResult.uri = this.uri;
        dataSpecResult.headers = this.headers;
        dataSpecResult.offset = this.offset;
        dataSpecResult.length = this.length;
        dataSpecResult.cacheKey = this.cacheKey;
        return dataSpecResult;
    }
}
