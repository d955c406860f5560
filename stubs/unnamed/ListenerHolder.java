// Stands in for Media3 ListenerSet.ListenerHolder: a listener and the event flags gathered since its last iteration.
package unnamed;

public final class ListenerHolder {
    public Object listener;
    public FlagSetBuilder flagsBuilder;
    public boolean released;
    public boolean pendingIterationEvent;

    // Reports the gathered flags once and starts a fresh set (ListenerHolder.iterationFinished).
    public void iterationFinished(IterationCallback callback) {
        if (!released && pendingIterationEvent) {
            FlagSet flags = flagsBuilder.build();
            flagsBuilder = new FlagSetBuilder();
            pendingIterationEvent = false;
            callback.onIterationFinished(listener, flags);
        }
    }
}
