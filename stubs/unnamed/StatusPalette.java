// The status card's own colours (packed Compose colours), given by the screen that shows it.
package unnamed;

public final class StatusPalette {
    public long secondaryText = Colors.rgb(73, 69, 79);
    public long buttonContainer = Colors.rgb(232, 222, 248);
    public long buttonContent = Colors.rgb(29, 25, 43);
}
