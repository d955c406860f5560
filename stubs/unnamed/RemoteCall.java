// Stands in for Media3 MediaControllerImplBase.RemoteSessionTask.
package unnamed;

import android.os.RemoteException;

public interface RemoteCall {
    void execute(ControllerBinder binder, int sequence) throws RemoteException;
}
