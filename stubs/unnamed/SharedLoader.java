// Stands in for Media3 DefaultBandwidthMeter (the process-wide instance); skeleton by H6 for Bridge.build(), H1 owns it.
package unnamed;

public class SharedLoader {
    public static final ParcelableList DEFAULT_LIST = ParcelableList.EMPTY;
    public static SharedLoader instance;
}
