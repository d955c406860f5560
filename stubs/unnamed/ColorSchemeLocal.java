// Stands in for M3's theme CompositionLocal; the default is the light scheme and default typography.
package unnamed;

public final class ColorSchemeLocal {
    public static final LazyStore LOCAL = new LazyStore(() -> new ThemeHolder(ColorSchemeTokens.createColorScheme(0L, 0L, 0L, 0L, 0x2001108), new Typography()));
}
