// Stands in for Media3 ListenerSet.IterationFinishedEvent (h = invoke).
package unnamed;

public interface IterationFinishedEvent {
    void h(Object listener, FlagSet flags);
}
