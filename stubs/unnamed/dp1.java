// Stands in for material3's internal MutatorMutex copy: a = the running mutator, b = the lock.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class dp1 {
    public final AtomicReference<ap1> a = new AtomicReference<>();
    public final fp1 b = new fp1();
}
