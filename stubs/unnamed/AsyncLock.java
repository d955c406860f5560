// Stands in for kotlinx.coroutines Mutex: one holder at a time; unlock need not come from the locking thread.
package unnamed;

import java.util.concurrent.Semaphore;

public final class AsyncLock {
    private final Semaphore permit = new Semaphore(1);

    public void lock() { permit.acquireUninterruptibly(); }

    /**
     * Ignores owner, and an extra call adds a second permit, where Mutex throws
     * IllegalStateException.
     */
    public void unlock(Object owner) { permit.release(); }
}
