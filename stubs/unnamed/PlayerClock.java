// Stands in for Media3 Clock held by PlayerState (no caller uses its members).
package unnamed;

public class PlayerClock {
}
