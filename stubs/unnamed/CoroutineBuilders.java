// Stands in for kotlinx statics: z = launch, D = newCoroutineContext, a = Channel()
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

public final class CoroutineBuilders {
    // mask bit 1: default context, bit 2: default start.
    public static JobHandle z(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        CoroutineContext c = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return new JobHandle(BuildersKt.launch(scope, c, CoroutineStart.DEFAULT, block));
    }

    public static CoroutineContext D(CoroutineScope scope, CoroutineContext context) {
        return CoroutineContextKt.newCoroutineContext(scope, context instanceof ContextHandle ? ((ContextHandle) context).context : context);
    }

    // mask 7: every argument defaulted, a rendezvous channel.
    public static ChannelHandle a(int capacity, int mask, Object onUndelivered) {
        // onUndelivered is always dropped and overflow always SUSPEND, whatever the mask says;
        // kotlinx would honour given ones.
        return new ChannelHandle(ChannelKt.Channel((mask & 1) != 0 ? 0 : capacity, BufferOverflow.SUSPEND, null));
    }
}
