// Stands in for ExoPlayer's PlaybackInfo as PlaybackInfoUpdate holds it (no members are read)
package unnamed;

public class CountSource {
}
