// Stands in for M3 MaterialTheme's values: colour scheme and typography.
package unnamed;

public final class ThemeHolder {
    public final ColorScheme colorScheme;
    public final Typography typography;

    public ThemeHolder(ColorScheme colorScheme, Typography typography) {
        this.colorScheme = colorScheme;
        this.typography = typography;
    }
}
