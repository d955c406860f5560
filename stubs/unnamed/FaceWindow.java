// Stands in for the observeReads block of Compose FocusableNode: reads the node's pinnable container into ref
package unnamed;

public final class FaceWindow implements NoArgFunction {
    public final byte kind;
    public ValueRef ref;
    public CompositeSubscription node;

    public FaceWindow(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ref.value = node.pinnableContainer;
        return kotlin.Unit.INSTANCE;
    }
}
