// Stands in for kotlin.coroutines.Continuation as the hand-written state machines see it (not the Kotlin interface: Kotlin classes cannot extend a Java Continuation)
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface MachineContinuation {
    CoroutineContext getContext();

    void resumeWith(Object result);

    /** The real kotlin Continuation to hand to kotlinx and the stdlib. */
    Continuation<Object> continuation();

    /** Any continuation-like value as a real kotlin Continuation. */
    static Continuation<Object> real(Object c) {
        return c instanceof MachineContinuation ? ((MachineContinuation) c).continuation() : (Continuation<Object>) c;
    }

    /** A real Continuation (from kotlinx) as a MachineContinuation; facades give back their own frame. */
    static MachineContinuation of(Object c) {
        if (c == null || c instanceof MachineContinuation) return (MachineContinuation) c;
        if (c instanceof ContinuationImpl.Facade) return ((ContinuationImpl.Facade) c).owner();
        Continuation<Object> k = (Continuation<Object>) c;
        return new Completion() {
            public CoroutineContext getContext() { return k.getContext(); }
            public void resumeWith(Object result) { k.resumeWith(result); }
            public Continuation<Object> continuation() { return k; }
        };
    }
}
