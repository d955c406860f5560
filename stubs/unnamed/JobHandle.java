// Stands in for kotlinx.coroutines.Job: c = cancel(cause), h = join
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public class JobHandle {
    public Job job;

    public JobHandle(Job job) {
        this.job = job;
    }

    public void c(CancellationException cause) {
        job.cancel(cause);
    }

    // MutatorMutex's Mutator cancels its job through `send`.
    public void send(CancellationException cause) {
        job.cancel(cause);
    }

    public Object h(Object completion) {
        return job.join(MachineContinuation.real(completion));
    }
}
