// Stands in for a state listener of PlayerState (no caller uses its members).
package unnamed;

public class StateListener {
}
