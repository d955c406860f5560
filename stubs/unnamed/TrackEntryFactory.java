// Stands in for Media3 DefaultTrackSelector.TrackInfo.Factory.
package unnamed;

public interface TrackEntryFactory {
    ArraySeq createEntries(int rendererIndex, TrackGroupInfo group, int[] formatSupport);
}
