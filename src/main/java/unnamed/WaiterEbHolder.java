/*
 * Mutable holder of one WaiterEb; toString wraps the waiter's text as WaiterEB(...).
 */
package unnamed;

public final class WaiterEbHolder {
    public WaiterEb waiter;

    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
