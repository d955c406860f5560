// Stands in for animation-core's Transition: whether it is seeking, and its child animations.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class AnimationHost {
    public boolean snapping;
    public final CopyOnWriteArrayList<AnimatedValueState> animations = new CopyOnWriteArrayList<>();

    public boolean isSnapping() { return snapping; }
}
