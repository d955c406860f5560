// Stands in for animation-core's AnimationVector: the animated value's components.
package unnamed;

public final class ValueVector {
    public final float[] values;

    public ValueVector(float... values) { this.values = values; }

    public void reset() { java.util.Arrays.fill(values, 0f); }
}
