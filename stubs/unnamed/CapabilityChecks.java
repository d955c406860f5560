// Stands in for Media3 RendererCapabilities.isFormatSupported.
package unnamed;

public final class CapabilityChecks {
    // Low 3 bits: 4 = FORMAT_HANDLED, 3 = FORMAT_EXCEEDS_CAPABILITIES.
    public static boolean isFormatSupported(int formatSupport, boolean allowExceeding) {
        int support = formatSupport & 7;
        return support == 4 || (allowExceeding && support == 3);
    }
}
