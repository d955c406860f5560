// Stands in for the Color -> AnimationVector4D lambda of Color.VectorConverter; colours animate as whole values here.
package unnamed;

public final class ColorToVector {
    public static final ColorToVector INSTANCE = new ColorToVector();
}
