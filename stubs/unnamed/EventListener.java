// Stands in for Compose ui DrawModifierNode: draw(ContentDrawScope) as dispatch(Event)
package unnamed;

public interface EventListener {
    void dispatch(Event event);
}
