// Stands in for the static side of SimpleBasePlayer.PositionSupplier (getConstant, ZERO).
package unnamed;

public final class PositionSupplierFactory {
    public static final PositionSupplier ZERO = constant(0L);

    public static PositionSupplier constant(long positionMs) {
        return () -> positionMs;
    }
}
