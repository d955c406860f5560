// Stands in for OkHttp Exchange.RequestBodySink: ends the exchange's request side when closed.
package unnamed;

import java.io.IOException;

public final class BodySink extends okio.ForwardingSink {
    public final MediaBrowserStub exchange;
    /**
     * contentLength is not checked; OkHttp throws a ProtocolException on close when fewer bytes
     * were written.
     */
    public final long contentLength;
    public final boolean duplex;
    public boolean closed;

    public BodySink(MediaBrowserStub exchange, okio.Sink delegate, long contentLength, boolean duplex) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        this.duplex = duplex;
    }

    @Override
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        IOException e = null;
        try {
            super.close();
        } catch (IOException failure) {
            e = failure;
        }
        // Flags 4: the request side ended.
        IOException result = MediaBrowserStub.finishCall(exchange, false, e, 4);
        if (result != null) throw result;
    }
}
