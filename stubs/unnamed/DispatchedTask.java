// Stands in for kotlinx.coroutines.DispatchedTask: run() resumes the wrapped continuation with the stored state
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public abstract class DispatchedTask implements Runnable {
    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        this.resumeMode = resumeMode;
    }

    public abstract Continuation asReusable();

    public abstract Object takeResult();

    @Override
    public void run() {
        Continuation delegate = asReusable();
        Object state = takeResult();
        Object target = delegate instanceof DispatchedContinuation ? ((DispatchedContinuation) delegate).continuation : delegate;
        // Unlike kotlinx, the context's Job is not checked, so a cancelled task still gets its
        // stored result instead of the cancellation cause.
        Object result = state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
        try {
            // The dispatch has happened: a frame runs at once rather than through its interceptor again.
            if (target instanceof ContinuationImpl) ((ContinuationImpl) target).resumeNow(result);
            else MachineContinuation.real(target).resumeWith(result);
        } catch (Throwable t) {
            handleFatalException(t);
        }
    }

    public void handleFatalException(Throwable failure) {
        throw new IllegalStateException("Fatal exception in coroutines machinery for " + this, failure);
    }
}
