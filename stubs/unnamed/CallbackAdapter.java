// Stands in for the back dispatcher's adapter tying a callback to its owner.
package unnamed;

public final class CallbackAdapter {
    public BackCallback callback;
    public Object owner;
}
