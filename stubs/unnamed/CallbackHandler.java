// Stands in for MediaBrowserCompat.CallbackHandler (weakly holds its browser impl).
package unnamed;

import java.lang.ref.WeakReference;

public class CallbackHandler {
    public WeakReference implRef;
}
