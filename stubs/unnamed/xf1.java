// Stands in for AndroidX MediaBrowserServiceCompat (its connection tables).
package unnamed;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class xf1 {
    // mConnections: one record per client messenger binder.
    public final Map<IBinder, fc1> n = new HashMap<>();
    // mPendingConnections: records waiting for their client to register.
    public final List<fc1> m = new ArrayList<>();
}
