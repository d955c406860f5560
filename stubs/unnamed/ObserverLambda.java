// Stands in for the lifecycle observer of addCallback(owner): pauses the back registration when stopped, drops it when destroyed (kind 2).
package unnamed;

public final class ObserverLambda implements LifecycleStateObserver {
    public final byte kind;
    public CallbackRegistration registration;
    public ActivityLifecycle lifecycle;

    public ObserverLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            registration.setPaused(false);
        } else if (event == LifecycleEvent.ON_STOP) {
            registration.setPaused(true);
        } else if (event == LifecycleEvent.ON_DESTROY) {
            registration.active = false;
            lifecycle.removeObserver(this);
        }
    }
}
