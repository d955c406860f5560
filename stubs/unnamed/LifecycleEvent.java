// Stands in for androidx.lifecycle.Lifecycle.Event, with the state each event leads to.
package unnamed;

public enum LifecycleEvent {
    /**
     * No ON_ANY here, unlike Lifecycle.Event.
     */
    ON_CREATE(LifecycleState.CREATED), ON_START(LifecycleState.STARTED), ON_RESUME(LifecycleState.RESUMED),
    ON_PAUSE(LifecycleState.STARTED), ON_STOP(LifecycleState.CREATED), ON_DESTROY(LifecycleState.DESTROYED);

    public final LifecycleState target;

    LifecycleEvent(LifecycleState target) {
        this.target = target;
    }
}
