// Stands in for the socket pair OkHttp's upgradeToSocket returns.
package unnamed;

public final class StreamPair {
    public final int kind;
    public okio.Sink sink;
    public okio.Source source;

    public StreamPair(int kind) {
        this.kind = kind;
    }
}
