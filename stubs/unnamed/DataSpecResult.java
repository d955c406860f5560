// Stands in for the Media3 DataSpec that DataSpecResultBuilder builds (its own field set).
package unnamed;

import android.net.Uri;
import java.util.Map;

public final class DataSpecResult {
    public long position;
    public DataSpec flags;
    public Uri uri;
    public Map headers;
    public long offset;
    public long length;
    public long cacheKey;
}
