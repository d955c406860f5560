// Stands in for the ControllerCb lambda of MediaLibrarySession.notifyChildrenChanged: k = parentId, j = itemCount, l = params
package unnamed;

import android.os.RemoteException;
import android.util.Log;

public final class ChildrenChangedCallback implements ListenerTarget {
    public String k;
    public int j;
    public LibraryParams l;

    @Override
    public void dispatch(ClientInfo client) {
        if (client.callback == null) return;
        try {
            client.callback.onChildrenChanged(0, k, j, l);
        } catch (RemoteException e) {
            Log.w("MediaSessionImpl", "Exception in " + client, e);
        }
    }
}
