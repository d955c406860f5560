// Stands in for Compose SpringSpec(dampingRatio, stiffness, visibilityThreshold).
package unnamed;

public final class po2 {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public po2(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
