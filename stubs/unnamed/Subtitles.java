// Stands in for Media3 CueGroup.EMPTY_TIME_ZERO; only EMPTY is used.
package unnamed;

public final class Subtitles {
    public static final Subtitles EMPTY = new Subtitles();
}
