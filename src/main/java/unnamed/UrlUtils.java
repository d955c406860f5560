/*
 * A name is bare when it contains neither a slash nor a colon: "logo.png" is bare, while
 * "dir/logo.png" and "c:logo.png" are not.
 */
package unnamed;

/** A bare logo name ("station.png") against a full URL. */
public final class UrlUtils {
    public static boolean isBareName(String name) {
        return name.indexOf('/') < 0 && name.indexOf(':') < 0;
    }

    public static boolean isFileName(String name) {
        return isBareName(name);
    }
}
