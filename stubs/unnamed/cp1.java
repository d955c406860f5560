// Stands in for Compose foundation MutatorMutex: a = the running mutator (a(m) = tryMutateOrCancel), b = the lock.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class cp1 {
    public final AtomicReference<zo1> a = new AtomicReference<>();
    public final fp1 b = new fp1();

    // Installs mutator, cancelling a running one of no higher priority.
    public void a(zo1 mutator) {
        while (true) {
            zo1 old = a.get();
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
