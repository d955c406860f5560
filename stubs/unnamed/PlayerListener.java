// Stands in for Media3 Player.Listener, held by PlayerState (E = a state-change callback, R = onEvents).
package unnamed;

public interface PlayerListener {
    default void E(Object value) {
    }

    default void R(Object player, PlayerEvents events) {
    }
}
