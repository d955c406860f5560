// Stands in for the event type EventHandler handles (origin not identified; no members are called)
package unnamed;

public interface HandlerEvent {
}
