/*
 * Runnable that packs the owner, request, char marker and bundle set on it into a new PendingCall
 * and hands that, with the callback, to the owner's enqueue.
 */
package unnamed;

import android.os.Bundle;

import java.lang.invoke.VarHandle;

public final class AsyncCallTask implements Runnable {
    public SessionCore owner;
    public ClientInfo callback;
    public ActionRequest request;
    public char data;
    public Bundle args;

    @Override
    public final void run() {
        SessionCore owner = this.owner;
        ClientInfo callback = this.callback;
        ActionRequest request = this.request;
        char data = this.data;
        Bundle args = this.args;
        PendingCall call = new PendingCall();
        call.queue = owner;
        call.request = request;
        call.marker = data;
        call.args = args;
        // Orders the PendingCall field writes before enqueue publishes it to other threads.
        VarHandle.storeStoreFence();
        owner.enqueue(callback, call);
    }
}
