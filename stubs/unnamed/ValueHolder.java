// Stands in for compose-runtime SnapshotMutableState / State: a value whose reads are recorded and whose sets recompose.
package unnamed;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public class ValueHolder {
    public volatile Object value;
    /** Compositions that read this state; each is asked to recompose when the value changes. */
    public final CopyOnWriteArraySet<Composer> observers = new CopyOnWriteArraySet<>();
    /** For a derived state: computes the value on every read. */
    public kotlin.jvm.functions.Function0<?> compute;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        Composer composer = Composer.CURRENT.get();
        if (composer != null) composer.recordRead(this);
        return compute != null ? compute.invoke() : value;
    }

    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) return;
        value = newValue;
        for (Composer composer : observers) composer.invalidate();
    }

    public float floatValue() {
        return ((Number) getValue()).floatValue();
    }

    public void setFloatValue(float newValue) {
        setValue(newValue);
    }
}
