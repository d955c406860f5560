// Stands in for foundation's DefaultFlingBehavior: the decay spec flings run with.
package unnamed;

public final class AnimationSpecHolder {
    public DecayAnimations decay = new DecayAnimations(1f);
}
