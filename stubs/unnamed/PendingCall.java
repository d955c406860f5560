// Stands in for the Media3 ControllerCb lambda that sends one custom command to a controller
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public final class PendingCall implements ListenerTarget {
    public SessionCore queue;
    public ActionRequest request;
    public char marker;
    public Bundle args;

    @Override
    public void dispatch(ClientInfo client) {
        if (client.callback == null) return;
        try {
            // The command is sent with sequence 0 and args are dropped; Media3 forwards both.
            client.callback.sendCommand(0, request);
        } catch (RemoteException e) {
            Log.w("MediaSessionImpl", "Exception in " + client, e);
        }
    }
}
