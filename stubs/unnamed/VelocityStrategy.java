// Stands in for VelocityTracker1D.Strategy.
package unnamed;

public enum VelocityStrategy {
    Lsq2, Impulse
}
