// Stands in for Compose ProduceStateScope: the producer sets value, a compose state the content reads.
package unnamed;

public final class ProduceStateScope<T> {
    public final ValueHolder state;

    public ProduceStateScope(ValueHolder state) {
        this.state = state;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) state.getValue();
    }

    public void setValue(T value) {
        state.setValue(value);
    }
}
