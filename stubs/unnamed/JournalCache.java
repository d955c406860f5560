// Stands in for okhttp3.internal.cache.DiskLruCache's settings; the real okhttp3.Cache does the work.
package unnamed;

import java.util.LinkedHashMap;

public final class JournalCache {
    public FilePath directory;
    public FileSystemWrapper fileSystem;
    public long maxSize;
    public LinkedHashMap lruEntries;
    public Object taskQueue;
    public CleanupTask cleanupTask;
    public FilePath journalFile;
    public FilePath journalFileTmp;
    public FilePath journalFileBackup;
}
