// Stands in for Media3 androidx.media3.datasource.DataSpec: what to load and from where.
package unnamed;

import android.net.Uri;
import java.util.Collections;

public final class DataSpec {
    public Uri uri;
    public int httpMethod = 1;
    public byte[] httpBody;
    public Object httpRequestHeaders = Collections.emptyMap();
    public long position;
    public long length = -1;
    public String key;
    public int flags;

    public DataSpec() {
    }

    /**
     * This constructor checks nothing, while Media3 rejects a negative position and a length that
     * is neither positive nor unset.
     */
    public DataSpec(Uri uri, int httpMethod, byte[] httpBody, Object httpRequestHeaders, long position, long length, String key, int flags) {
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.httpRequestHeaders = httpRequestHeaders;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }

    public DataSpecBuilder buildUpon() {
        DataSpecBuilder builder = new DataSpecBuilder();
        builder.uri = uri;
        builder.httpMethod = httpMethod;
        builder.httpBody = httpBody;
        builder.httpRequestHeaders = httpRequestHeaders;
        builder.position = position;
        builder.length = length;
        builder.key = key;
        builder.flags = flags;
        return builder;
    }
}
