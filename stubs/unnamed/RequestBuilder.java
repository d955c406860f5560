// Stands in for okhttp3.Request.Builder (kind 6 = a GET).
package unnamed;

import okhttp3.Request;

public final class RequestBuilder {
    public final byte kind;
    public final Request.Builder builder = new Request.Builder();

    public RequestBuilder(byte kind) {
        this.kind = kind;
    }

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder n(String url) {
        return url(url);
    }
}
