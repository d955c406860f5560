// Stands in for OkHttp Exchange.ResponseBodySource: the exchange's response side ends at the body's end or close.
package unnamed;

import java.io.IOException;
import okio.Buffer;

public final class BodySource extends okio.ForwardingSource {
    public final MediaBrowserStub exchange;
    /**
     * contentLength is not checked; OkHttp throws a ProtocolException when the body runs past it.
     */
    public final long contentLength;
    public final boolean duplex;
    public boolean completed;

    public BodySource(MediaBrowserStub exchange, okio.Source delegate, long contentLength, boolean duplex) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        this.duplex = duplex;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long read;
        try {
            read = super.read(sink, byteCount);
        } catch (IOException e) {
            throw complete(e);
        }
        if (read == -1L) complete(null);
        return read;
    }

    @Override
    public void close() throws IOException {
        super.close();
        complete(null);
    }

    // Flags 8: only the response side ended.
    private IOException complete(IOException e) {
        if (completed) return e;
        completed = true;
        IOException result = MediaBrowserStub.finishCall(exchange, false, e, 8);
        return result != null ? result : e;
    }
}
