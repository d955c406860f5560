// Stands in for Media3 MediaDrmCallbackException.
package unnamed;

import android.net.Uri;
import java.io.IOException;
import java.util.Map;

public final class LicenseRequestException extends IOException {
    public final DataRequest dataSpec;
    public final Uri uriAfterRedirects;
    public final Map<String, ?> responseHeaders;
    public final long bytesLoaded;

    public LicenseRequestException(DataRequest dataSpec, Uri uri, Map<String, ?> headers, long bytesLoaded, Throwable cause) {
        super(cause);
        this.dataSpec = dataSpec;
        this.uriAfterRedirects = uri;
        this.responseHeaders = headers;
        this.bytesLoaded = bytesLoaded;
    }
}
