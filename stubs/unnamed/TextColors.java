// Stands in for material3's TextFieldColors: the text colour by state and the selection colours.
package unnamed;

public final class TextColors {
    public long disabledColor, focusedColor, unfocusedColor;
    public Object selectionColors;
}
