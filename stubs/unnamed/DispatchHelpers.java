// Stands in for kotlinx DispatchedContinuationKt: safeIsDispatchNeeded, safeDispatch, the UNDEFINED symbol
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchHelpers {
    public static final Object UNDEFINED = new Object() {
        public String toString() { return "UNDEFINED"; }
    };

    public static boolean isDispatchNeeded(CoroutineDispatcher dispatcher, CoroutineContext context) {
        // Dispatcher exceptions pass through unchanged; kotlinx's safe helpers wrap them in
        // DispatchException.
        return dispatcher.isDispatchNeeded(context);
    }

    public static void dispatch(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable task) {
        dispatcher.dispatch(context, task);
    }
}
