// Stands in for MediaBrowserServiceCompat.ConnectionRecord: one browse client.
package unnamed;

import android.os.IBinder;
import android.os.Messenger;

public class fc1 implements IBinder.DeathRecipient {
    public final xf1 service;
    public final String a;
    public final int b;
    public final int c;
    public final oi1 callbacks;

    public fc1(xf1 service, String pkg, int pid, int uid, oi1 callbacks) {
        this.service = service;
        this.a = pkg;
        this.b = pid;
        this.c = uid;
        this.callbacks = callbacks;
    }

    // A dead client is dropped from the service's connections.
    @Override
    public void binderDied() {
        service.n.remove(((Messenger) callbacks.a).getBinder());
    }
}
