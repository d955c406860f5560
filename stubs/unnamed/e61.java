// Stands in for Media3 ListenerSet.IterationFinishedEvent (h = invoke).
package unnamed;

public interface e61 {
    void h(Object listener, zf0 flags);
}
