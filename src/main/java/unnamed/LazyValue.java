package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LazyValue
implements o11,
Serializable {

    public volatile uj0 initializer;
    // Looked up by name through VALUE_UPDATER
    public volatile Object k;
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER;

    static {
        VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class, "k");
    }

    public LazyValue(uj0 initializer) {
        this.initializer = initializer;
        this.k = s82.D;
    }

    /**
     * When threads race, init may run more than once, but only the first compareAndSet result is
     * kept and every caller returns it. The initializer is cleared afterwards so it can be
     * released. A null initializer means another thread already stored k.
     */
    @Override
    public final Object getValue() {
        Object object = this.k;
        s82 uninitialized = s82.D;
        if (object != uninitialized) {
            return object;
        }
        uj0 init = this.initializer;
        if (init != null) {
            Object computed = init.a();
            if (VALUE_UPDATER.compareAndSet(this, uninitialized, computed)) {
                this.initializer = null;
                return computed;
            }
        }
        return this.k;
    }

    @Override
    public final String toString() {
        // Never triggers initialization.
        if (this.k != s82.D) {
            return String.valueOf(this.getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
