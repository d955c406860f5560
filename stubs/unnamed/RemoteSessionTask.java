// Stands in for Media3 MediaControllerImplBase.RemoteSessionTask (c = run).
package unnamed;

import android.os.RemoteException;

public interface RemoteSessionTask {
    void c(IMediaSession session, int seq) throws RemoteException;
}
