// Stands in for foundation NestedScrollScope.scrollBy(offset, source): returns the consumed offset.
package unnamed;

public interface DeltaConsumer {
    long consumeDelta(int source, long offset);
}
