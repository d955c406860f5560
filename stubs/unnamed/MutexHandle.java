// Stands in for kotlinx.coroutines.sync.Mutex: d = lock(null), f = unlock(owner)
package unnamed;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class MutexHandle {
    public final Mutex mutex = MutexKt.Mutex(false);

    public Object d(Object completion) {
        return mutex.lock(null, MachineContinuation.real(completion));
    }

    public void f(Object owner) {
        mutex.unlock(owner);
    }
}
