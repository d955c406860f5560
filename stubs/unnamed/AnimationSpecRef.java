// Stands in for compose-animation AnimationSpec; with no animation engine every animation ends at once.
package unnamed;

public final class AnimationSpecRef {
    public final int token;

    public AnimationSpecRef(int token) {
        this.token = token;
    }
}
