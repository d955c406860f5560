// Stands in for Media3 MediaController as its impl reports back (notifyAccepted / release on failure).
package unnamed;

import android.os.Handler;

public class ControllerOwner {
    public Handler applicationHandler;
    public Object listener;
    public boolean connected;
    public boolean released;

    public void onConnected() {
        connected = true;
    }

    public void onConnectionFailed() {
        released = true;
    }
}
