// Stands in for MediaBrowserServiceCompat.ConnectionRecord: one browse client.
package unnamed;

import android.os.IBinder;
import android.os.Messenger;

public class ConnectionRecord implements IBinder.DeathRecipient {
    public final MediaBrowserServiceCompat service;
    public final String a;
    public final int b;
    public final int c;
    public final ServiceCallbacksCompat callbacks;

    public ConnectionRecord(MediaBrowserServiceCompat service, String pkg, int pid, int uid, ServiceCallbacksCompat callbacks) {
        this.service = service;
        this.a = pkg;
        this.b = pid;
        this.c = uid;
        this.callbacks = callbacks;
    }

    // A dead client is dropped from the service's connections.
    @Override
    public void binderDied() {
        // Removes on the binder thread; AndroidX posts the removal to its handler.
        service.n.remove(((Messenger) callbacks.a).getBinder());
    }
}
