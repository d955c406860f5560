// Stands in for DiskLruCache's cleanup Task (kind 0); the real okhttp3.Cache runs its own.
package unnamed;

public final class CleanupTask {
    public final JournalCache cache;
    public final String name;
    public final byte kind;

    public CleanupTask(JournalCache cache, String name, byte kind) {
        this.cache = cache;
        this.name = name;
        this.kind = kind;
    }
}
