// Stands in for kotlinx.collections.immutable's LinkedValue: an element's neighbours in a PersistentOrderedSet.
package unnamed;

public final class Links {
    public final Object previous;
    public final Object next;

    public Links(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }
}
