// Stands in for Media3 util.Consumer.
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}
