// Stands in for Compose SpringSpec(dampingRatio, stiffness, visibilityThreshold).
package unnamed;

public final class SpringSpec {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    /**
     * Unlike Compose's SpringSpec, no parameter here has a default.
     */
    public SpringSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
