// Stands in for Media3 MediaControllerImplLegacy (released = connected, reconnect = onConnected, playerHolder = controllerCompat).
package unnamed;

import android.content.Context;

public class BrowserController {
    public boolean released;
    public OwnerRef playerHolder = new OwnerRef();
    public Context context;
    public ControllerInstance instance;
    public SessionToken sessionToken;
    public ConnectionHolder browserHolder;

    // The legacy session answered: the controller counts as connected from now on.
    public void reconnect() {
        released = true;
    }
}
