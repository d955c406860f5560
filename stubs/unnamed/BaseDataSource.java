// Stands in for Media3 androidx.media3.datasource.BaseDataSource: the transfer bookkeeping of a data source.
package unnamed;

import android.net.Uri;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public abstract class BaseDataSource {
    public final boolean isNetwork;
    public DataSpec transferSpec;
    public long bytesTransferred;

    public BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public abstract Uri getUri();

    public abstract Map<String, List<String>> getResponseHeaders();

    public abstract long open(DataSpec dataSpec) throws IOException;

    public abstract int read(byte[] buffer, int offset, int length) throws IOException;

    public abstract void close() throws IOException;

    /**
     * No transfer listeners are kept, so these methods only record the spec and byte count; Media3
     * passes each event to its listeners.
     */
    public final void transferInitializing(DataSpec dataSpec) {
        transferSpec = dataSpec;
    }

    public final void transferStarted(DataSpec dataSpec) {
        transferSpec = dataSpec;
        bytesTransferred = 0;
    }

    public final void bytesTransferred(int count) {
        bytesTransferred += count;
    }

    public final void transferEnded() {
        transferSpec = null;
    }
}
