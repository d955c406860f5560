// Stands in for kotlin.jvm.internal.Ref.ObjectRef
package unnamed;

public final class ValueRef {
    public final byte kind;
    public Object value;

    public ValueRef(byte kind) {
        this.kind = kind;
    }
}
