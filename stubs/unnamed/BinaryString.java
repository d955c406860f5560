// Stands in for Okio ByteString as ByteKind builds it (data and the cached UTF-8 text); toByteString hands it to real Okio.
package unnamed;

public final class BinaryString {
    public static final BinaryString EMPTY = new BinaryString();
    public byte[] data = new byte[0];
    public String utf8;

    public okio.ByteString toByteString() {
        return okio.ByteString.of(data);
    }
}
