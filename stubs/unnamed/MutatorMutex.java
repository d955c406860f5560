// Stands in for Compose foundation MutatorMutex: a = the running mutator (a(m) = tryMutateOrCancel), b = the lock.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutatorMutex {
    public final AtomicReference<Mutator> a = new AtomicReference<>();
    public final MutexHandle b = new MutexHandle();

    // Installs mutator, cancelling a running one of no higher priority.
    public void a(Mutator mutator) {
        while (true) {
            Mutator old = a.get();
            if (old != null && !mutator.canInterrupt(old)) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            if (a.compareAndSet(old, mutator)) {
                if (old != null) old.cancel();
                return;
            }
        }
    }
}
