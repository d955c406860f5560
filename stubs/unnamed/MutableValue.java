// Stands in for kotlinx StateFlowImpl (value, updateState) over a real MutableStateFlow
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MutableValue {
    public final MutableStateFlow<Object> flow;

    public MutableValue(MutableStateFlow<Object> flow) {
        this.flow = flow;
    }

    public Object getValue() {
        return flow.getValue();
    }

    // a null expected value sets unconditionally, as StateFlowImpl.updateState(null, v) does
    public boolean update(Object expected, Object value) {
        if (expected == null) {
            flow.setValue(value);
            if (onUpdate != null) onUpdate.run();
            return true;
        }
        boolean set = flow.compareAndSet(expected, value);
        if (set && onUpdate != null) onUpdate.run();
        return set;
    }

    // The favourites' owner hears of a reorder through this.
    public volatile Runnable onUpdate;
}
