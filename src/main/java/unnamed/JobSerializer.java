package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Runs its block once per launch, one launch after another: each new job (PlayerCoroutine type 1) first joins the last one. */
public final class JobSerializer {
    public final AtomicReference<jy0> job = new AtomicReference<>();
    // the suspend block each job runs: (scope, continuation)
    public final kk0 block;

    public JobSerializer(kk0 block) {
        this.block = block;
    }
}
