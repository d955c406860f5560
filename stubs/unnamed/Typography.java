// Stands in for M3 Typography: the three styles the status card uses (titleMedium, bodyMedium, bodySmall).
package unnamed;

public final class Typography {
    public TextStyle titleStyle = new TextStyle(Colors.UNSPECIFIED, 16f, true);
    public TextStyle statusStyle = new TextStyle(Colors.UNSPECIFIED, 14f, false);
    public TextStyle detailStyle = new TextStyle(Colors.UNSPECIFIED, 12f, false);
}
