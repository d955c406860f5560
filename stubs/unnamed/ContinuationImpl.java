// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl: runs a hand-written label machine as a real, intercepted continuation
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public abstract class ContinuationImpl implements Completion, CoroutineStackFrame {
    private final MachineContinuation completion;
    private final CoroutineContext context;
    private Facade facade;
    private Continuation<Object> intercepted;

    public ContinuationImpl(MachineContinuation completion) {
        this.completion = completion;
        this.context = completion == null ? null : completion.getContext();
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        // With no completion this gives EmptyCoroutineContext, whereas kotlin's ContinuationImpl
        // would fail on its null context.
        return context != null ? context : EmptyCoroutineContext.INSTANCE;
    }

    public final MachineContinuation getCompletion() {
        return completion;
    }

    @Override
    public final Continuation<Object> continuation() {
        if (facade == null) facade = new Facade();
        return facade;
    }

    // Resumes on the context's dispatcher, as kotlin's intercepted() continuation would.
    @Override
    public void resumeWith(Object result) {
        // Every resume is routed through the interceptor, unlike kotlin's
        // BaseContinuationImpl.resumeWith, which runs the frame at once and leaves dispatching to
        // whoever called intercepted().
        Continuation<Object> d = intercepted;
        if (d == null) {
            ContinuationInterceptor interceptor = getContext().get(ContinuationInterceptor.Key);
            Continuation<Object> run = new Continuation<Object>() {
                public CoroutineContext getContext() { return ContinuationImpl.this.getContext(); }
                public void resumeWith(Object r) { resumeNow(r); }
            };
            // The wrapper is cached and never released, whereas kotlin frames hand theirs back
            // through releaseIntercepted as they finish.
            intercepted = d = interceptor == null ? run : interceptor.interceptContinuation(run);
        }
        d.resumeWith(result);
    }

    // BaseContinuationImpl.resumeWith: run the frame, then hand its outcome up the completion chain.
    final void resumeNow(Object result) {
        ContinuationImpl current = this;
        Object param = result;
        while (true) {
            MachineContinuation next = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return;
            } catch (Throwable t) {
                outcome = ResultKt.createFailure(t);
            }
            if (next instanceof ContinuationImpl) {
                current = (ContinuationImpl) next;
                param = outcome;
            } else {
                next.resumeWith(outcome);
                return;
            }
        }
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Object c = completion == null ? null : completion.continuation();
        return c instanceof CoroutineStackFrame ? (CoroutineStackFrame) c : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }

    /** The frame as a real kotlin Continuation. */
    public final class Facade implements Continuation<Object>, CoroutineStackFrame {
        public ContinuationImpl owner() { return ContinuationImpl.this; }
        public CoroutineContext getContext() { return ContinuationImpl.this.getContext(); }
        public void resumeWith(Object result) { ContinuationImpl.this.resumeWith(result); }
        public CoroutineStackFrame getCallerFrame() { return ContinuationImpl.this.getCallerFrame(); }
        public StackTraceElement getStackTraceElement() { return null; }
        public String toString() { return ContinuationImpl.this.toString(); }
    }
}
