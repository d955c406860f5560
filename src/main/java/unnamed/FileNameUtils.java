/*
 * Static helpers: a blocking bridge into coroutines, and the names under which a station's artwork
 * and logo files are stored, each derived from one input so writers and readers agree.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Shared helpers: the edge-to-edge holder, runBlocking, and the names of cached logo and artwork files. */
public final class FileNameUtils {
    public static WindowInsetsHolder windowInsetsHolder;

    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** The artwork file's name: the station id (24 hex digits), which the artwork provider matches. */
    public static String getFileName(MediaItem item) {
        return item.id;
    }

    public static String artworkFileName(MediaItem item) {
        return getFileName(item);
    }

    /** Must equal ArtworkSource's cache name, or the sweep deletes logos in use. */
    public static String logoFileName(int length, String url) {
        return ByteUtils.hashName(length, url);
    }
}
