// Stands in for animation-core's FiniteAnimationSpec (a tween of durationMillis).
package unnamed;

public class AnimationPlan {
    public long durationMillis = 300;
}
