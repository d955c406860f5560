// Stands in for OkHttp DiskLruCache: the lock and edit completion its Editor calls.
package unnamed;

import java.io.IOException;

public final class DiskCache {
    /** OkHttp's civilizedFileSystem: a file system that lets an open file be deleted. */
    public boolean closed;
    public Files fileSystem;

    public interface Files {
        ByteSink openSink(FilePath file) throws IOException;
    }

    /**
     * Unlike OkHttp, a commit here renames no dirty files to clean ones and writes no journal
     * line.
     */
    public synchronized void completeEdit(MediaBrowserStub editor, boolean success) {
        CacheEntry entry = (CacheEntry) editor.getSource();
        if (entry.currentEditor != editor) throw new IllegalStateException("Check failed.");
        // A committed edit makes the entry readable; an aborted one leaves it as it was.
        if (success) entry.readable = true;
        entry.currentEditor = null;
    }
}
