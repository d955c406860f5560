// Stands in for Media3 MediaItem.ClippingConfiguration.Builder.
package unnamed;

public final class PlaybackRangeBuilder {
    public long startUs;
    // C.TIME_END_OF_SOURCE: unclipped to the end.
    public long endUs = Long.MIN_VALUE;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;

    public PlaybackRangeBuilder() {
    }

    public PlaybackRangeBuilder(int unused) {
    }
}
