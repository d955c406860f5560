/*
 * Holds the shared state for serialised launches: the block to run and the last job, which the
 * next launch replaces and joins.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Runs its block once per launch, one launch after another: each new job (PlayerCoroutine type 1) first joins the last one. */
public final class JobSerializer {
    public final AtomicReference<JobHandle> job = new AtomicReference<>();
    // the suspend block each job runs: (scope, continuation)
    public final Lambda2 block;

    public JobSerializer(Lambda2 block) {
        this.block = block;
    }
}
