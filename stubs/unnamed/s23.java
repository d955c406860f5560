// Stands in for R8-merged statics: y = kotlinx coroutineScope(block), F = Guava Futures.getDone
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

public final class s23 {
    public static Object y(Function2 block, Object completion) {
        return CoroutineScopeKt.coroutineScope(block, jx.real(completion));
    }

    public static Object F(Future future) throws ExecutionException {
        return com.google.common.util.concurrent.Futures.getDone(future);
    }
}
