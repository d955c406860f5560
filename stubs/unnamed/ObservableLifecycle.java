// Stands in for androidx.lifecycle.Lifecycle.
package unnamed;

public abstract class ObservableLifecycle {
    public abstract void addObserver(LifecycleStateObserver observer);

    public abstract void removeObserver(LifecycleStateObserver observer);
}
