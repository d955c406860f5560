// Stands in for the decoration box's label-position argument (TextFieldLabelPosition.Attached); nothing reads it.
package unnamed;

public final class TextStyling {
}
