/*
 * Holds the MutableValue of favourite ids that reordering changes.
 */
package unnamed;

/** The favourites' order as a list of station ids; CallbackDispatcher's default kind moves one id onto another's place. */
public final class OrderedStore {
    public final MutableValue order;

    public OrderedStore(MutableValue order) {
        this.order = order;
    }
}
