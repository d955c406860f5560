/*
 * Pairs a coroutine continuation with the dispatcher that runs it. resumeWith turns the value into
 * a state, then takes one of three paths: it hands this task to the dispatcher, queues it on the
 * thread-local event loop, or resumes the continuation on the current thread. The direct path
 * installs the thread context from contextValue and then drains the loop's queued unconfined
 * events. takeResult gives the stored state to the dispatched task and resets it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchedContinuation extends DispatchedTask implements CoroutineStackFrame, Continuation {
   /**
    * Unsafe offset of the volatile field below; the static initializer rethrows any lookup failure
    * unchanged.
    */
   public static final long reusableFieldOffset;

   private volatile Object _reusableCancellableContinuation$volatile;

   public CoroutineDispatcher dispatcher;
   public ContinuationImpl continuation;
   public Object result;

   public Object contextValue;

   static {
      try {
         reusableFieldOffset = UnsafeHolder.UNSAFE.objectFieldOffset(DispatchedContinuation.class.getDeclaredField("_reusableCancellableContinuation$volatile"));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final Continuation asReusable() {
      return this;
   }

   @Override
   public final CoroutineStackFrame getCallerFrame() {
      ContinuationImpl continuation = this.continuation;
      if (continuation != null) {
         return continuation;
      }
      return null;
   }

   @Override
   public final StackTraceElement getStackTraceElement() {
      return null;
   }

   @Override
   public final CoroutineContext getContext() {
      return this.continuation.getContext();
   }

   @Override
   public final void resumeWith(Object value) {
      // A failed Result becomes CompletedExceptionally for the dispatched paths; the direct path
      // passes the raw value on.
      Throwable exception = ResultHelpers.exceptionOrNull(value);
      Object state;
      if (exception == null) {
         state = value;
      } else {
         state = new CompletedExceptionally(exception, false);
      }

      CoroutineDispatcher dispatcher = this.dispatcher;
      ContinuationImpl continuation = this.continuation;
      // result and resumeMode are set before dispatch because the dispatched task reads the state
      // back through takeResult.
      if (DispatchHelpers.isDispatchNeeded(dispatcher, continuation.getContext())) {
         this.result = state;
         this.resumeMode = 0;
         DispatchHelpers.dispatch(dispatcher, continuation.getContext(), this);
         return;
      }

      ThreadLocalEventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
      // At a use count of 2^32 or more, the resume is queued with dispatchUnconfined instead of
      // running here. The direct path raises the count with incrementUseCount(true) and lowers it
      // afterwards.
      if (eventLoop.useCount >= 4294967296L) {
         this.result = state;
         this.resumeMode = 0;
         eventLoop.dispatchUnconfined(this);
         return;
      }

      eventLoop.incrementUseCount(true);
      try {
         CoroutineContext context = continuation.getContext();
         // The previous thread context is restored in finally, even when the continuation throws.
         Object oldValue = ThreadContextHelpers.updateThreadContext(context, this.contextValue);
         try {
            continuation.resumeWith(value);
         } finally {
            ThreadContextHelpers.restoreThreadContext(context, oldValue);
         }
         // Drains events that were queued on the loop while this resume ran.
         while (eventLoop.processUnconfinedEvent()) {
         }
      } catch (Throwable failure) {
         try {
            // decrementUseCount runs both after a handled failure and when the handler itself
            // throws.
            this.handleFatalException(failure);
         } catch (Throwable fatal) {
            eventLoop.decrementUseCount(true);
            throw fatal;
         }
      }
      eventLoop.decrementUseCount(true);
   }

   @Override
   public final Object takeResult() {
      Object value = this.result;
      // Resetting to UNDEFINED means a second call doesn't return the same state again.
      this.result = DispatchHelpers.UNDEFINED;
      return value;
   }

   @Override
   public final String toString() {
      return "DispatchedContinuation[" + this.dispatcher + ", " + DebugHelpers.toDebugString(this.continuation) + "]";
   }

   public DispatchedContinuation(int resumeMode) {
      super(resumeMode);
   }

   /**
    * The unchecked generic cast lets any Throwable escape without being wrapped.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
