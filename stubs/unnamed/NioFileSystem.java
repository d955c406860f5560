// Stands in for okio's NioSystemFileSystem (java.nio present): the same file operations
package unnamed;

public class NioFileSystem extends DefaultFileSystem {
}
