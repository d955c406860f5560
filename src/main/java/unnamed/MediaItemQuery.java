/*
 * A Function2 handed to runBlocking: invoke ignores its scope and continuation and returns the
 * repository's loadAll result, which runBlocking then returns to its caller.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Kind 0: the station list, as a block for runBlocking (it blocks on the fetch rather than suspending). */
public final class MediaItemQuery implements Function2<Object, Object, Object> {
    public final AppContainer container;
    public final Object continuation;
    public final byte kind;

    public MediaItemQuery(AppContainer container, Object continuation, byte kind) {
        this.container = container;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((StationRepository) container.stationRepository.getValue()).loadAll();
    }
}
