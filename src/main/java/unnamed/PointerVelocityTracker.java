/*
 * Computes a two-axis velocity with one tracker per axis, taking the maximum velocity and
 * returning the result as packed longs.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PointerVelocityTracker
{
    public final PlaneVelocityTracker tracker;

    public PointerVelocityTracker() {
        final PlaneVelocityTracker value = new PlaneVelocityTracker();
        value.xTracker = new AxisVelocityTracker();
        value.yTracker = new AxisVelocityTracker();
        VarHandle.storeStoreFence();
        this.tracker = value;
    }

    public final long getVelocity(final long maximumVelocity) {
        final PlaneVelocityTracker field = this.tracker;
        // Both components must be strictly positive; a NaN component also fails this check.
        if (!(Velocities.getX(maximumVelocity) > 0.0f) || !(Velocities.getY(maximumVelocity) > 0.0f)) {
            ArgumentErrors.raise("maximumVelocity should be a positive value. You specified=".concat(Velocities.describe(maximumVelocity)));
        }
        // Each axis tracker receives its own component of the maximum velocity.
        return ValueFactory.pack(field.xTracker.calculateVelocity(Velocities.getX(maximumVelocity)), field.yTracker.calculateVelocity(Velocities.getY(maximumVelocity)));
    }
}
