// Stands in for a kotlinx static: y = kotlinx coroutineScope(block)
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoroutineScopes {
    public static Object y(Function2 block, Object completion) {
        return CoroutineScopeKt.coroutineScope(block, MachineContinuation.real(completion));
    }
}
