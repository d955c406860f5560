// Stands in for Media3 ListenerSet.Event (b = invoke).
package unnamed;

public interface d61 {
    void b(Object listener);
}
