// Stands in for okio's ResourceFileSystem (FileSystem.RESOURCES): the class-path resources
package unnamed;

public final class ResourceFiles {
    public static final okio.FileSystem DEFAULT = okio.FileSystem.RESOURCES;
}
