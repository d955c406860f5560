// Stands in for withContext: the block runs in the given coroutine context; the caller waits for it.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class ContextSwitch {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runIn(Object context, Function2 block) {
        CoroutineContext target = context instanceof CoroutineContext ? (CoroutineContext) context : EmptyCoroutineContext.INSTANCE;
        try {
            // Blocks this thread until the block ends; withContext suspends instead.
            return BuildersKt.runBlocking(target, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new java.util.concurrent.CancellationException("interrupted");
        }
    }
}
