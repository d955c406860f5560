/*
 * Keeps one current mutation and lets a new one replace it unless the current one has strictly
 * higher priority; the displaced mutation is sent an interruption exception through its channel.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationQueue {
    public final AtomicReference current = new AtomicReference(null);
    public final MutexHandle interruptions = new MutexHandle();

    public final void replaceMutation(Mutation newMutation) {
        AtomicReference atomicReference;
        Object previous;
        do {
            atomicReference = this.current;
            previous = atomicReference.get();
            // Equal priority replaces. If another thread changes current between get and
            // compareAndSet, the loop retries and checks priority against the newer value.
            if (previous != null && newMutation.priority.compareTo(((Mutation) previous).priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
        } while (!atomicReference.compareAndSet(previous, newMutation));
        Mutation mutation = (Mutation) previous;
        if (mutation != null) {
            mutation.channel.send(new FlingCancelledException("Mutation interrupted", (byte) 0));
        }
    }
}
