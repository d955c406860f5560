// Stands in for kotlin.text.StringsKt: x = equals(a, b, ignoreCase) (a media type must match whole: audio/mpegurl is a playlist)
package unnamed;

public final class ar2 {
    public static boolean x(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
