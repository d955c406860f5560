/*
 * Handler contract where only handleEvent is required; by default a handler is enabled, not
 * looping and not seeking.
 */
package unnamed;

public interface EventHandler extends BaseHandler {
    default boolean isEnabled() {
        return true;
    }

    default boolean isLooping() {
        return false;
    }

    default boolean isSeeking() {
        return false;
    }

    void handleEvent(HandlerEvent event);
}
