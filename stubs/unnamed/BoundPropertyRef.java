// Stands in for kotlin PropertyReference0Impl bound to a State receiver (state::value).
package unnamed;

public final class BoundPropertyRef {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final byte kind;

    public BoundPropertyRef(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    public Object get() {
        return ((ValueHolder) receiver).getValue();
    }
}
