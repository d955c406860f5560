// Stands in for kotlinx coroutine builders merged into one static holder: launch$default, and the flow pair combiner
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineDispatcherFlow {
    // mask bit 1: the context was left at its default; the launch itself is kotlinx's
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, block);
    }

    // combine(key, values) pairs the keyed holder with the values it stands for
    public static Object combineWith(Object items, List list) {
        return new kotlin.Pair<>(items, list);
    }
}
