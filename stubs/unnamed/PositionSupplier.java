// Stands in for Media3 SimpleBasePlayer.PositionSupplier.
package unnamed;

public interface PositionSupplier {
    long get();
}
