// Stands in for OkHttp RealResponseBody: type, length and source of a response body.
package unnamed;

public final class HttpBody {
    public final String contentType;
    public final long contentLength;
    public final BufferedInput source;

    public HttpBody(String contentType, long contentLength, BufferedInput source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }
}
