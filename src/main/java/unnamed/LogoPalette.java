/*
 * An immutable set of three flags; DEFAULT has all of them false.
 */
package unnamed;

/** How a logo sits on a background: fill (square and opaque), dark (too close to the dark background), light (too close to the light one). */
public final class LogoPalette {
    public static final LogoPalette DEFAULT = new LogoPalette(false, false, false);
    public final boolean fill;
    public final boolean dark;
    public final boolean light;

    /**
     * The parameters map in order to fill, dark and light.
     */
    public LogoPalette(boolean squareOpaque, boolean nearReference, boolean nearAlternate) {
        this.fill = squareOpaque;
        this.dark = nearReference;
        this.light = nearAlternate;
    }
}
