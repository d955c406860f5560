// Stands in for kotlinx.coroutines DefaultDelay: runs timeout tasks on one daemon timer thread.
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DefaultTimers {
    public static final DefaultTimers DEFAULT = new DefaultTimers();
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "DefaultTimers");
        thread.setDaemon(true);
        return thread;
    });

    public TimeoutHandle resolveAt(long timeMillis, TimeoutTask task, TaskContext context) {
        ScheduledFuture<?> future = executor.schedule(task, Math.max(0, timeMillis), TimeUnit.MILLISECONDS);
        return () -> future.cancel(false);
    }
}
