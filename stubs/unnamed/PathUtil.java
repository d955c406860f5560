// Stands in for okio's String.toPath()
package unnamed;

public final class PathUtil {
    public static FilePath toPath(String path) {
        return new FilePath(okio.Path.get(path));
    }
}
