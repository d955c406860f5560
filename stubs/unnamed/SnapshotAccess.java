// Stands in for compose-runtime Snapshot as used by withoutReadObservation: the thread's snapshot and its read observer.
package unnamed;

public final class SnapshotAccess {
    static final ThreadLocal<SnapshotAccess> CURRENT = new ThreadLocal<>();
    public Object observer;

    public Object readObserver() { return observer; }

    public static SnapshotAccess current() { return CURRENT.get(); }

    // Enters a snapshot like s but with no read observer; returns the one to restore.
    public static SnapshotAccess enter(SnapshotAccess s) {
        SnapshotAccess previous = CURRENT.get();
        if (s != null) CURRENT.set(new SnapshotAccess());
        return previous;
    }

    public static void restore(SnapshotAccess s, SnapshotAccess previous, Object observer) {
        CURRENT.set(previous);
    }
}
