// Stands in for kotlinx.serialization.SerializationException.
package unnamed;

public final class DecodingException extends IllegalArgumentException {
    public DecodingException(String message) {
        super(message);
    }
}
