// Stands in for Compose FocusableNode's bring-into-view suspend block
package unnamed;

import kotlin.jvm.functions.Function2;

public final class NodeJob implements Function2<Object, Object, Object> {
    public final CompositeSubscription node;
    public final byte kind;

    public NodeJob(CompositeSubscription node, kotlin.coroutines.Continuation continuation, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    // views are laid out by Android here, so there is no scroll parent to bring the node into view
    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
