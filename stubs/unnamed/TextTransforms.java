// Stands in for VisualTransformation.None.
package unnamed;

public final class TextTransforms {
    public static final TextTransform DEFAULT = new TextTransform();
}
