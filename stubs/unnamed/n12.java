// Stands in for Media3 Player.Listener (E = a state-change callback, R = onEvents).
package unnamed;

public interface n12 {
    default void E(Object value) {
    }

    default void R(Object player, m12 events) {
    }
}
