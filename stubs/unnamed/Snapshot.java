// Stands in for Compose runtime Snapshot: only the global one exists here.
package unnamed;

public final class Snapshot {
    public static final Snapshot GLOBAL = new Snapshot();
}
