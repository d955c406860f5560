// Stands in for foundation ScrollingLogic's conversions: reverseIfNeeded, toOffset, dispatch result, toFloat.
package unnamed;

import java.util.function.Supplier;

public class FlingState {
    /** Whether the scroll may still run (ScrollingLogic.isScrollInProgress / enabled). */
    public Supplier<Object> activeCheck = () -> Boolean.TRUE;
    public boolean reverseDirection;
    public boolean vertical = true;

    public float mapInput(float value) {
        return reverseDirection ? -value : value;
    }

    public long toPixels(float value) {
        return vertical ? ValueFactory.pack(0f, value) : ValueFactory.pack(value, 0f);
    }

    public long applyDelta(long offset) {
        return offset;
    }

    public float toOutput(long offset) {
        float value = vertical ? Velocities.getY(offset) : Velocities.getX(offset);
        return reverseDirection ? -value : value;
    }
}
