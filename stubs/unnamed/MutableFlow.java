// Stands in for kotlinx.coroutines.flow.MutableStateFlow (StateFlowImpl); listeners run after each change.
package unnamed;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MutableFlow extends StateStream {
    public final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public MutableFlow(Object value) {
        super(value);
    }

    @Override
    public void setValue(Object newValue) {
        update(null, newValue);
    }

    /** StateFlowImpl.updateState: a null expected sets unconditionally; false when expected is not the current value. */
    public boolean update(Object expected, Object newValue) {
        synchronized (this) {
            if (expected != null && !Objects.equals(expected, value)) return false;
            if (Objects.equals(value, newValue)) return true;
            super.setValue(newValue);
        }
        // Outside the lock, so a listener may set other flows.
        for (Runnable listener : listeners) listener.run();
        return true;
    }

    public boolean compareAndSet(Object expected, Object newValue) {
        return update(expected, newValue);
    }
}
