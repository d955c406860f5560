// Stands in for Compose runtime ObserverHandle: dispose() unregisters.
package unnamed;

public interface ObserverHandle {
    void dispose();
}
