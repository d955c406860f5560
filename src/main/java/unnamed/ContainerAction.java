/*
 * Starts a cleanup coroutine on the container's scope whenever a station list arrives.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Kind 7: once a station list is loaded, deletes the cached logos and artwork that no listed station uses (PlayerCoroutine type 0). */
public final class ContainerAction implements Function1<Object, Object> {
    public final byte kind;
    public AppContainer container;

    public ContainerAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object stations) {
        // The sweep runs on the IO dispatcher in the container's scope, and invoke returns null
        // without waiting for it.
        PlayerCoroutine sweep = new PlayerCoroutine(container, (List) stations, null, (byte) 0);
        BuildersKt.launch(container.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) sweep);
        return null;
    }
}
