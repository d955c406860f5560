// Stands in for kotlinx.coroutines.Job: c = cancel(cause), h = join
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public class jy0 {
    public Job job;

    public jy0(Job job) {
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
        return job.join(jx.real(completion));
    }
}
