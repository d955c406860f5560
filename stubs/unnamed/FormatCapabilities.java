// Stands in for Media3 AudioOffloadSupport: offload is never supported here.
package unnamed;

public final class FormatCapabilities {
    public static final FormatCapabilities DEFAULT_UNSUPPORTED = new FormatCapabilities();
}
