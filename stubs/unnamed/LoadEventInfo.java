// Stands in for Media3 LoadEventInfo
package unnamed;

import android.net.Uri;

public final class LoadEventInfo {
    public Uri uri;
    public long elapsedRealtimeMs;
    public long bytesLoaded;
}
