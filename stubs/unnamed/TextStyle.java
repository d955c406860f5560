// Stands in for ui-text TextStyle: colour (packed, 16 = unspecified), size in sp, bold.
package unnamed;

public final class TextStyle {
    public final long color;
    public final float sizeSp;
    public final boolean bold;

    public TextStyle(long color) {
        this(color, 0f, false);
    }

    public TextStyle(long color, float sizeSp, boolean bold) {
        this.color = color;
        this.sizeSp = sizeSp;
        this.bold = bold;
    }

    public long color() {
        return color;
    }

    /** other's set values win. */
    public TextStyle merge(TextStyle other) {
        if (other == null) return this;
        // Bold can only be added; in Compose, other's explicit normal weight replaces bold.
        return new TextStyle(other.color != Colors.UNSPECIFIED ? other.color : color, other.sizeSp > 0 ? other.sizeSp : sizeSp, other.bold || bold);
    }
}
