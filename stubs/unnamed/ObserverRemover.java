// Stands in for the cancellable that removes a back callback's lifecycle observer.
package unnamed;

public final class ObserverRemover {
    public ActivityLifecycle lifecycle;
    public ObserverLambda observer;

    public void cancel() {
        lifecycle.removeObserver(observer);
    }
}
