/*
 * Modifier element that carries a scale and an enabled flag into a LayoutWeightNode. create builds
 * a new node from both values, and update copies them onto an existing node. equals and hashCode
 * look at just these two fields.
 */
package unnamed;

final class FloatFlagState extends NodeElement {
    public boolean enabled;
    public float scale;

    @Override
    public final ModifierNode create() {
        float scale = this.scale;
        boolean enabled = this.enabled;
        LayoutWeightNode node = new LayoutWeightNode();
        node.x = scale;
        node.y = enabled;
        return node;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            FloatFlagState other;
            if (o instanceof FloatFlagState) {
                other = (FloatFlagState) o;
            } else {
                other = null;
            }
            // Instances of any other class, and null, are never equal. Otherwise both the scale
            // and the flag must match.
            if (other == null || this.scale != other.scale || this.enabled != other.enabled) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // enabled adds 1231 or 1237, as Boolean.hashCode does, and the scale's hash is multiplied
        // by 31.
        return Boolean.hashCode(this.enabled) + Float.hashCode(this.scale) * 31;
    }

    public FloatFlagState() {
    }

    @Override
    public final void update(final ModifierNode node) {
        ((LayoutWeightNode)node).x = this.scale;
        ((LayoutWeightNode)node).y = this.enabled;
    }
}
