// Stands in for compose-ui's AwaitPointerEventScope.
package unnamed;

public interface EventScope {
    Object awaitEvent(EventPass pass);
}
