// Stands in for okio.ForwardingFileSystem as DiskLruCache wraps the system file system.
package unnamed;

public final class FileSystemWrapper {
    public Object delegate;
}
