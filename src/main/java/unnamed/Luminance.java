/*
 * Converts 8-bit sRGB channels to relative luminance through a precomputed 256-entry table of
 * linearised values.
 */
package unnamed;

/** WCAG relative luminance, with the two artwork backgrounds as references: #2B2B2B (dark) and #E8E8E8 (light). */
public final class Luminance {
    public static final double[] LINEAR_VALUES = new double[256];

    static {
        for (int i = 0; i < 256; i++) {
            double c = i / 255.0;
            LINEAR_VALUES[i] = c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
        }
    }

    /**
     * These must stay below the static block: static initialisers run in textual order, so the
     * table is filled before they read it. For grey the weights sum to one, so 0x2B gives about
     * 0.024 and 0xE8 about 0.81.
     */
    public static final double REFERENCE_LUMINANCE = relativeLuminance(0x2B, 0x2B, 0x2B);
    public static final double ALTERNATE_LUMINANCE = relativeLuminance(0xE8, 0xE8, 0xE8);

    public static double relativeLuminance(int r, int g, int b) {
        return 0.2126 * LINEAR_VALUES[r] + 0.7152 * LINEAR_VALUES[g] + 0.0722 * LINEAR_VALUES[b];
    }
}
