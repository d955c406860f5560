/*
 * Performs one of several controller actions, chosen by a kind byte fixed at construction, against
 * the shared owner. notifyListener feeds owner.z to a PlayerListener. c calls the IMediaSession
 * method that matches the kind, passing owner.c and the caller's sequence number. h wraps a
 * FlagSet in a new PlayerEvents and gives it, with owner.a, to the listener's R.
 */
package unnamed;

import android.os.RemoteException;

/**
 * The kind byte selects which callback runs. notifyListener always sends owner.z to the listener whatever the
 * kind is.
 */
public final class CommandDispatcher
implements ListenerEvent,
RemoteSessionTask,
IterationFinishedEvent {
    public final byte kind;
    /**
     * Assigned after construction; it has to be set before any of the three callbacks runs,
     * because each of them reads it.
     */
    public MediaControllerImplBase owner;

    public CommandDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void notifyListener(Object object) {
        byte kind = this.kind;
        MediaControllerImplBase owner = this.owner;
        PlayerListener listener = (PlayerListener)object;
        switch (kind) {
            case 0: {
                listener.E(owner.z);
                return;
            }
            default: {
                listener.E(owner.z);
                return;
            }
        }
    }

    @Override
    public final void c(IMediaSession callback, int seq) throws RemoteException {
        int kind = this.kind;
        MediaControllerImplBase owner = this.owner;
        // Kinds 2 through 14 each have their own session method. Any other kind, including 0 and
        // 1, skips the switch and ends in the E call at the bottom.
        switch (kind) {
            case 2: {
                callback.D(owner.c, seq);
                return;
            }
            case 3: {
                callback.n0(owner.c, seq);
                return;
            }
            case 4: {
                callback.B(owner.c, seq);
                return;
            }
            case 5: {
                callback.w(owner.c, seq);
                return;
            }
            case 6: {
                callback.a0(owner.c, seq);
                return;
            }
            case 7: {
                callback.t(owner.c, seq);
                return;
            }
            case 8: {
                callback.o(owner.c, seq);
                return;
            }
            case 9: {
                callback.p0(owner.c, seq);
                return;
            }
            case 10: {
                callback.X(owner.c, seq);
                return;
            }
            case 11: {
                callback.k0(owner.c, seq);
                return;
            }
            case 12: {
                // The session call depends on the value from c1(). At 6 or more, q gets the
                // session and sequence number. Below 6, V gets the same two plus 0.0f, so c1()
                // returning 5 leads to V(session, seq, 0.0f).
                int version = owner.c1();
                MediaControllerStub session = owner.c;
                if (version >= 6) {
                    callback.q(session, seq);
                    return;
                }
                callback.V(session, seq, 0.0f);
                return;
            }
            case 13: {
                callback.T(owner.c, seq);
                return;
            }
            case 14: {
                callback.j(owner.c, seq);
                return;
            }
        }
        callback.E(owner.c, seq);
    }

    @Override
    public final void h(Object object, FlagSet flags) {
        // Each call builds a fresh PlayerEvents around the given flags instead of reusing one.
        MediaControllerImplBase owner = this.owner;
        ((PlayerListener)object).R(owner.a, new PlayerEvents(flags));
    }
}
