// Stands in for Media3 DefaultBandwidthMeter (the process-wide instance).
package unnamed;

public class SharedLoader {
    public static final ParcelableList DEFAULT_LIST = ParcelableList.EMPTY;
    public static SharedLoader instance;
}
