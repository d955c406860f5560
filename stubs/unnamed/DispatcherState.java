// Stands in for the back dispatcher's callback registry, newest last.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DispatcherState {
    public final CopyOnWriteArrayList<CallbackRegistration> callbacks = new CopyOnWriteArrayList<>();

    /** The newest registration that handles back gets it; false when none does. */
    public boolean dispatch() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            CallbackRegistration registration = callbacks.get(i);
            if (registration.handles()) {
                registration.callback.handleOnBackPressed();
                return true;
            }
        }
        // Unlike androidx's dispatcher, no fallback action runs when no callback handles back.
        return false;
    }
}
