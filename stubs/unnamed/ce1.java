// Stands in for Media3 MediaControllerImplBase.RemoteSessionTask (c = run).
package unnamed;

import android.os.RemoteException;

public interface ce1 {
    void c(jr0 session, int seq) throws RemoteException;
}
