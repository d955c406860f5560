// Stands in for compose-ui VisualTransformation; kind 26 is None, the text shown as typed.
package unnamed;

public final class TextTransformation {
    public final byte kind;

    public TextTransformation(byte kind) {
        this.kind = kind;
    }
}
