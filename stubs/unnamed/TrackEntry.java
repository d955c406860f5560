// Stands in for Media3 DefaultTrackSelector.TrackInfo (one track of a group).
package unnamed;

public class TrackEntry {
    public final FormatInfo format;
    public int supported;
    public int pixelCount;

    public TrackEntry(int rendererIndex, TrackGroupInfo group, int trackIndex) {
        this.format = group.formats[trackIndex];
    }
}
