// Stands in for the media router held by PlayerState (no caller uses its members).
package unnamed;

public class RouteManager {
}
