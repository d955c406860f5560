// Stands in for Media3 IMediaSession (setMediaItems / setMediaItemsWithResetPosition).
package unnamed;

import android.os.RemoteException;

public interface ControllerBinder {
    void sendItems(SessionStub caller, int seq, ListParcel items) throws RemoteException;

    void sendItemsWithFlag(SessionStub caller, int seq, ListParcel items, boolean resetPosition) throws RemoteException;
}
