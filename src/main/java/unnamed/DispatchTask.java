/*
 * Runnable that resolves the listener behind a HandleRef and, when it resolves, has the
 * SessionCore dispatch the client to it; the three fields must be set before run.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final byte kind;
    public SessionCore target;
    public HandleRef key;
    public ClientInfo event;

    public DispatchTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Both branches do the same work; kind only selects which branch runs.
        switch (this.kind) {
            case 0: {
                SessionCore session = this.target;
                HandleRef ref = this.key;
                ClientInfo client = this.event;
                session.getClass();
                // A null result means the reference no longer resolves, and the dispatch is
                // skipped.
                ListenerTarget listener = (ListenerTarget) SessionCore.resolve(ref);
                if (listener != null) {
                    session.dispatchTo(client, listener);
                }
                return;
            }
            default: {
                SessionCore session = this.target;
                HandleRef ref = this.key;
                ClientInfo client = this.event;
                session.getClass();
                ListenerTarget listener = (ListenerTarget) SessionCore.resolve(ref);
                if (listener != null) {
                    session.dispatchTo(client, listener);
                }
                return;
            }
        }
    }
}
