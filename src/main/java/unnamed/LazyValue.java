/*
 * Kotlin Lazy that computes its value on the first getValue and publishes it with a
 * compare-and-set on the field k. Several threads may run the initializer at the same time. Only
 * the first successful compare-and-set stores its result and clears the initializer, and the other
 * threads return that stored value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class LazyValue
implements Lazy<Object>,
Serializable {

    public volatile Function0<Object> initializer;
    // Looked up by name through VALUE_UPDATER
    public volatile Object k;
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER;

    static {
        VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class, "k");
    }

    public LazyValue(Function0<Object> initializer) {
        this.initializer = initializer;
        // The UNINITIALIZED_VALUE sentinel marks "not computed", so a computed null is still
        // stored and counts as initialized.
        this.k = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final Object getValue() {
        Object object = this.k;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (object != uninitialized) {
            return object;
        }
        Function0<Object> init = this.initializer;
        // A null initializer means another thread has already won the compare-and-set. k is
        // written before the initializer is cleared, so reading k here returns the winner's value.
        if (init != null) {
            Object computed = init.invoke();
            if (VALUE_UPDATER.compareAndSet(this, uninitialized, computed)) {
                this.initializer = null;
                return computed;
            }
        }
        return this.k;
    }

    @Override
    public final boolean isInitialized() {
        return this.k != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        // toString only calls getValue when a value already exists, so printing never runs the
        // initializer.
        if (isInitialized()) {
            return String.valueOf(this.getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
