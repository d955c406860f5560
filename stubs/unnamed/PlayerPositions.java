// Stands in for ForwardingSimpleBasePlayer.LivePositionSuppliers: positions read live from the wrapped player.
package unnamed;

/**
 * Has no disconnect, which in Media3 swaps these suppliers for fixed positions.
 */
public final class PlayerPositions {
    public Object contentPosition;
    public Object contentBufferedPosition;
    public Object adPosition;
    public Object adBufferedPosition;
    public Object totalBufferedDuration;

    public PlayerPositions(WrappedPlayer player) {
        contentPosition = (PositionSupplier) player::getContentPosition;
        contentBufferedPosition = (PositionSupplier) player::getContentBufferedPosition;
        adPosition = (PositionSupplier) player::getCurrentPosition;
        adBufferedPosition = (PositionSupplier) player::getBufferedPosition;
        totalBufferedDuration = (PositionSupplier) player::getTotalBufferedDuration;
    }
}
