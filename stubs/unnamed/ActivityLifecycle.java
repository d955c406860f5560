// Stands in for androidx.lifecycle.LifecycleRegistry: holds the state and tells observers of each event.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityLifecycle extends ObservableLifecycle {
    public final LifecycleSource owner;
    public LifecycleState state = LifecycleState.INITIALIZED;
    public final CopyOnWriteArrayList<LifecycleStateObserver> observers = new CopyOnWriteArrayList<>();

    public ActivityLifecycle(LifecycleSource owner) {
        this.owner = owner;
    }

    /** A late observer is brought up to the current state, as LifecycleRegistry does. */
    @Override
    public void addObserver(LifecycleStateObserver observer) {
        if (observers.addIfAbsent(observer)) {
            for (LifecycleEvent event : new LifecycleEvent[] {LifecycleEvent.ON_CREATE, LifecycleEvent.ON_START, LifecycleEvent.ON_RESUME}) {
                if (state.compareTo(event.target) < 0 || !observers.contains(observer)) break;
                observer.onStateChanged(owner, event);
            }
        }
    }

    @Override
    public void removeObserver(LifecycleStateObserver observer) {
        observers.remove(observer);
    }

    /**
     * Notifies every observer on each call, even when the state does not change, which
     * LifecycleRegistry skips.
     */
    public void handle(LifecycleEvent event) {
        state = event.target;
        for (LifecycleStateObserver observer : observers) observer.onStateChanged(owner, event);
    }
}
