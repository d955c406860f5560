// Stands in for Media3 ListenerSet.Event.
package unnamed;

public interface ListenerEvent {
    void notifyListener(Object listener);
}
