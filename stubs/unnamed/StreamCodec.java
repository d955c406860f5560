// Stands in for OkHttp ExchangeCodec: reads a response's headers and body off one connection.
package unnamed;

import java.io.IOException;

public interface StreamCodec {
    ResponseDraft readHeaders(boolean expectContinue) throws IOException;

    long contentLength(HttpResponse response) throws IOException;

    okio.Source openBody(HttpResponse response) throws IOException;

    PooledConnection connection();

    Carrier carrier();

    /** The socket's two directions. */
    interface Carrier {
        okio.Sink sink();

        okio.Source source();
    }
}
