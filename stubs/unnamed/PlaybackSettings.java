// Stands in for Media3 PlaybackParameters.
package unnamed;

public final class PlaybackSettings {
    public static final PlaybackSettings DEFAULT = new PlaybackSettings(1f, 1f);
    public final float speed, pitch;

    /**
     * Unlike Media3, a speed or pitch that is not positive is not rejected.
     */
    public PlaybackSettings(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
