/*
 * Registers a connecting browser client with the service. Any record already held for the client's
 * binder is dropped from service.n. The first pending record in service.m with the same uid is
 * taken out and rebuilt around the new messenger. The resulting record is stored in service.n
 * under the binder and linked to the binder's death.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

public final class ClientConnectRunnable
implements Runnable {
    public int uid;
    public ServiceCallbacksCompat messenger;
    public ServiceBinderImpl owner;
    public int clientVersion;
    public String clientPackage;

    @Override
    public final void run() {
        IBinder binder = ((Messenger)this.messenger.a).getBinder();
        MediaBrowserServiceCompat service = (MediaBrowserServiceCompat)this.owner.k;
        service.n.remove(binder);
        ConnectionRecord connection = null;
        Iterator iterator = service.m.iterator();
        while (iterator.hasNext()) {
            ConnectionRecord existing = (ConnectionRecord)iterator.next();
            if (existing.c != this.uid) continue;
            // The caller's package and version are used only when the package is non-empty and the
            // version is positive; otherwise the pending record's package, version and uid are
            // kept.
            if (!TextUtils.isEmpty(this.clientPackage) && this.clientVersion > 0) {
                connection = new ConnectionRecord(service, this.clientPackage, this.clientVersion, this.uid, this.messenger);
            } else {
                connection = new ConnectionRecord(service, existing.a, existing.b, existing.c, this.messenger);
            }
            iterator.remove();
            break;
        }
        // No pending record had this uid, so one is built from the caller's fields as given.
        if (connection == null) {
            connection = new ConnectionRecord(service, this.clientPackage, this.clientVersion, this.uid, this.messenger);
        }
        service.n.put(binder, connection);
        try {
            // If the client is already dead, only a warning is logged and the record stays in
            // service.n.
            binder.linkToDeath((IBinder.DeathRecipient)connection, 0);
        }
        catch (RemoteException unused) {
            Log.w("MBServiceCompat", "IBinder is already dead.");
        }
    }
}
