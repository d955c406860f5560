// Stands in for Media3 PlaybackParameters (speed 1, pitch 1); only DEFAULT is used.
package unnamed;

public final class PlaybackParams {
    public static final PlaybackParams DEFAULT = new PlaybackParams();
}
