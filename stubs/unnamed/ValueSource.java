// Stands in for okio.ByteString.
package unnamed;

public final class ValueSource {
    public final okio.ByteString bytes;

    public ValueSource(okio.ByteString bytes) {
        this.bytes = bytes;
    }
}
