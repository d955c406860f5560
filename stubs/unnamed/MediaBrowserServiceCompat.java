// Stands in for AndroidX MediaBrowserServiceCompat (its connection tables).
package unnamed;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaBrowserServiceCompat {
    // mConnections: one record per client messenger binder.
    public final Map<IBinder, ConnectionRecord> n = new HashMap<>();
    // mPendingConnections: records waiting for their client to register.
    public final List<ConnectionRecord> m = new ArrayList<>();
}
