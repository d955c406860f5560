// Stands in for Media3 DataSpec as the DRM callback builds it for an error.
package unnamed;

import android.net.Uri;
import java.util.Map;

public final class DataRequest {
    public final Uri uri;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map<String, String> httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public DataRequest(Uri uri, int httpMethod, byte[] httpBody, Map<String, String> headers, long position, long length, String key, int flags) {
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        // The map is kept as passed, while Media3's DataSpec stores an unmodifiable copy.
        this.httpRequestHeaders = headers;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
