// Stands in for Media3 MimeTypes; n is normalizeMimeType.
package unnamed;

import java.util.Locale;

public final class MimeTypes {
    public static String n(String mimeType) {
        if (mimeType == null) return null;
        String normalized = mimeType.trim().toLowerCase(Locale.ROOT);
        // Media3 maps the legacy AAC MIME type onto the standard one.
        return normalized.equals("audio/x-mp4a-latm") ? "audio/mp4a-latm" : normalized;
    }
}
