// Stands in for Media3 MediaSessionImpl.RemoteControllerTask.
package unnamed;

import android.os.RemoteException;

public interface ClientNotifier {
    void notifyClient(ClientCallback callback, int sequence) throws RemoteException;
}
