package unnamed;

import java.lang.invoke.VarHandle;

public final class AsyncCallTask implements Runnable {
    public CallQueue owner;
    public CallTarget callback;
    public ActionRequest session;
    public char data;
    public CallArgs args;

    @Override
    public final void run() {
        CallQueue owner = this.owner;
        CallTarget callback = this.callback;
        ActionRequest session = this.session;
        char data = this.data;
        CallArgs args = this.args;
        PendingCall call = new PendingCall();
        call.queue = owner;
        call.request = session;
        call.marker = data;
        call.args = args;
        // Publishes the call's fields before the call reaches the queue, so another thread reading
        // it sees them set.
        VarHandle.storeStoreFence();
        owner.enqueue(callback, call);
    }
}
