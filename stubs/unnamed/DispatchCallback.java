// Stands in for Media3 ListenerSet::handleMessage: message 1 ends an iteration for every listener.
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class DispatchCallback implements Handler.Callback {
    public final byte kind;
    public ListenerDispatcher dispatcher;

    public DispatchCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        for (Object o : dispatcher.listeners) {
            ((ListenerHolder) o).iterationFinished(dispatcher.callback);
            // A new event queued meanwhile ends this pass; the next message finishes it.
            if (dispatcher.handler.handler.hasMessages(1)) {
                break;
            }
        }
        return true;
    }
}
