// Stands in for Media3 ListenerSet.IterationFinishedEvent.
package unnamed;

public interface IterationCallback {
    void onIterationFinished(Object listener, FlagSet flags);
}
