// Stands in for material3 ColorProducer: reads the colour from its property reference each time it is asked.
package unnamed;

public final class ColorSource {
    public BoundPropertyRef getter;

    public long color() {
        return ((ColorValue) getter.get()).value;
    }
}
