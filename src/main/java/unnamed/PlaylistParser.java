/*
 * Scans line by line for a bare URL or a FileN= value, and falls back to searching markup only
 * when no line qualifies.
 */
package unnamed;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/** Finds the stream URL in a playlist body: PLS (FileN=), M3U/M3U8 (first URL line), or an XML form (ASX, XSPF) by its first URL. */
public final class PlaylistParser {
    public static final Regex PATTERN = new Regex("(?i)https?://[^\\s\"'<>]+");

    // null when the body names no stream
    public static String parse(String text) {
        // A leading byte-order mark would otherwise spoil the first line's match.
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        for (String raw : text.split("\r\n|\r|\n")) {
            String line = raw.trim();
            int eq = line.indexOf('=');
            if (eq > 0 && line.regionMatches(true, 0, "File", 0, 4)) {
                line = line.substring(eq + 1).trim();
            } else if (line.isEmpty() || line.startsWith("#") || line.startsWith("[")) {
                continue;
            }
            // matches needs the whole line to be one URL, so "Title=..." or a URL followed by
            // other words is passed over.
            if (PATTERN.matches(line)) {
                return line;
            }
        }
        if (!text.trim().startsWith("<")) {
            return null;
        }
        MatchResult match = PATTERN.find(text, 0);
        // XML escapes ampersands in URLs; only &amp; is undone.
        return match == null ? null : match.getValue().replace("&amp;", "&");
    }
}
