// Stands in for compose-ui VelocityTracker: one 1D tracker per axis.
package unnamed;

public final class PlaneVelocityTracker {
    public AxisVelocityTracker xTracker;
    public AxisVelocityTracker yTracker;
}
