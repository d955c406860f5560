package unnamed;

/**
 *  Registers an entry under a tag while observing a lifecycle, and stops observing it
 *  when the lifecycle is destroyed.
 */
public final class LifecycleAttachment implements LifecycleStateObserver, AutoCloseable {
    public String tag;
    public EntrySource target;
    public boolean attached;

    /**
     * Starts observing the lifecycle and registers the entry; attaching twice is reported as a failure.
     */
    public void attach(EntryRegistry lifecycleOwner,
                       ObservableLifecycle lifecycle
    ) {
        // Both arguments are null-checked here, so a null throws before any state changes.
        lifecycleOwner.getClass();
        lifecycle.getClass();

        if (!attached) {
            // 1. Listen to the lifecycle
            attached = true;
            lifecycle.addObserver(this);

            // 2. Register the target's entry under the tag
            lifecycleOwner.register(tag, target.state.entry);
            return;
        }
        Assertions.stateFailure("Already attached to lifecycleOwner");
    }

    /**
     * When the lifecycle is destroyed, stops observing it.
     */
    @Override
    public void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            // Clearing the flag lets attach be called again after the lifecycle is destroyed.
            attached = false;
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void close() {
    }
}
