// Stands in for compose-ui-text's VisualTransformation; this one shows the text unchanged.
package unnamed;

public class TextTransform {
    public CharSequence filter(CharSequence text) { return text; }
}
