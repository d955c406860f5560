// Stands in for kotlinx.coroutines.StandaloneCoroutine: m0 = start(start, receiver, block), run through kotlinx launch
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class StandaloneCoroutine extends AbstractCoroutine {
    public final CoroutineContext parentContext;

    public StandaloneCoroutine(CoroutineContext parentContext, boolean active) {
        this.parentContext = parentContext;
    }

    // launch makes the coroutine its own receiver, as StandaloneCoroutine does.
    public void m0(CoroutineStart start, Object receiver, kotlin.jvm.functions.Function2 block) {
        // Ignores receiver; launch starts another coroutine, not this one as kotlinx start does.
        job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(parentContext), EmptyCoroutineContext.INSTANCE, start, block);
    }
}
