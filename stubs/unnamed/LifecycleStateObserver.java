// Stands in for androidx.lifecycle.LifecycleEventObserver.
package unnamed;

public interface LifecycleStateObserver {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
