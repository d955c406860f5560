// Stands in for kotlinx.coroutines CancellableContinuation<Unit> as Delay.scheduleResumeAfterDelay takes it.
package unnamed;

public interface PendingContinuation extends kotlinx.coroutines.CancellableContinuation<kotlin.Unit> {
}
