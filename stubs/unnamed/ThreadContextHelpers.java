// Stands in for kotlinx ThreadContextKt: updates and restores the thread-context elements of a coroutine context
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ThreadContextHelpers {
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context, oldState);
    }
}
