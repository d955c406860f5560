// Stands in for okio's JvmSystemFileSystem; okio() is the real system file system for the cache to use
package unnamed;

public class DefaultFileSystem extends FileSystem {
    public okio.FileSystem okio() {
        return okio.FileSystem.SYSTEM;
    }
}
