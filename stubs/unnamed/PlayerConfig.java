// Stands in for the player configuration held by PlayerState (no caller uses its members).
package unnamed;

public class PlayerConfig {
}
