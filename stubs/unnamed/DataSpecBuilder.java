// Stands in for Media3 DataSpec.Builder.
package unnamed;

import android.net.Uri;

public final class DataSpecBuilder {
    public Uri uri;
    public int httpMethod = 1;
    public byte[] httpBody;
    public Object httpRequestHeaders;
    public long position;
    public long length = -1;
    public String key;
    public int flags;

    /**
     * This build() accepts a null uri, while Media3 throws.
     */
    public DataSpec build() {
        return new DataSpec(uri, httpMethod, httpBody, httpRequestHeaders, position, length, key, flags);
    }
}
