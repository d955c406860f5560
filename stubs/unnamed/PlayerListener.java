// Stands in for Player.Listener held by PlayerState (no caller uses its members).
package unnamed;

public class PlayerListener {
}
