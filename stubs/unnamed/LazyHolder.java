// Stands in for kotlin.SynchronizedLazyImpl (lazy {}): runs its initializer once, under a lock.
package unnamed;

public final class LazyHolder<T> implements o11 {
    private static final Object UNSET = new Object();
    private uj0 initializer;
    private volatile Object value = UNSET;

    public LazyHolder(uj0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public T getValue() {
        Object v = value;
        if (v != UNSET) return (T) v;
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.a();
                initializer = null;
            }
            return (T) value;
        }
    }

    public boolean isInitialized() {
        return value != UNSET;
    }
}
