// Stands in for compose-ui's PointerInputChange.
package unnamed;

public final class EventChange {
    public boolean pressed, previousPressed, consumed;
}
