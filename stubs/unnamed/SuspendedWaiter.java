// Stands in for kotlinx CancellableContinuationImpl as the Compose latch uses it: forwards to the real one.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class SuspendedWaiter {
    public final CancellableContinuationImpl<Unit> impl;

    public SuspendedWaiter(int resumeMode, Continuation<? super Unit> delegate) {
        impl = new CancellableContinuationImpl<>(delegate, resumeMode);
    }

    public void prepare() {
        impl.initCancellability();
    }

    public void setCancelHandler(CancelHandler handler) {
        impl.invokeOnCancellation(handler);
    }

    public Object awaitResult() {
        return impl.getResult();
    }

    /** Lets the waiter go on. */
    public void resume() {
        impl.resumeWith(Unit.INSTANCE);
    }
}
