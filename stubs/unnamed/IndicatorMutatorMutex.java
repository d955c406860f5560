// Stands in for material3's internal MutatorMutex copy: a = the running mutator, b = the lock.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class IndicatorMutatorMutex {
    public final AtomicReference<IndicatorMutator> a = new AtomicReference<>();
    public final MutexHandle b = new MutexHandle();
}
