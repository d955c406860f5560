// Stands in for the controller that PlayerState builds lazily (no caller uses its members).
package unnamed;

public class PlaybackController {
}
