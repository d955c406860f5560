// Stands in for okio's buffer(source): forwards to okio's RealBufferedSource.
package unnamed;

public final class BufferedInput {
    public final okio.BufferedSource source;

    public BufferedInput(okio.Source source) {
        this.source = okio.Okio.buffer(source);
    }
}
