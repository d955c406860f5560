/*
 * Implementers schedule resuming a continuation; resolveAt defaults to delegating to
 * DefaultTimers.DEFAULT.
 */
package unnamed;

public interface TimedFrameSink
{
    default TimeoutHandle resolveAt(final long timeMillis, final TimeoutTask task, final TaskContext context) {
        return DefaultTimers.DEFAULT.resolveAt(timeMillis, task, context);
    }

    void scheduleResumeAfter(long timeMillis, PendingContinuation continuation);
}
