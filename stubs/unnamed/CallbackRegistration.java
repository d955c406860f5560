// Stands in for the back dispatcher's registration (OnBackPressedCallback cancellable); kind 0 only.
package unnamed;

public final class CallbackRegistration {
    public final byte kind;
    public CallbackAdapter handler;
    public boolean active;
    public BackCallback callback;
    public boolean paused = true;

    public CallbackRegistration(byte kind) {
        this.kind = kind;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** True when a back press should go to this registration's callback. */
    public boolean handles() {
        return active && !paused && callback.enabled;
    }
}
