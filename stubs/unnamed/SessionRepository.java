// Stands in for the session store held by PlayerState (no caller uses its members).
package unnamed;

public class SessionRepository {
}
