// Stands in for Media3 TrackGroup.
package unnamed;

/**
 * Takes an empty formats array without complaint, unlike Media3 TrackGroup, which rejects it.
 */
public class TrackGroupInfo {
    public final FormatInfo[] formats;
    public final int length;

    public TrackGroupInfo(FormatInfo... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
