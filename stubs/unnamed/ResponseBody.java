// Stands in for okhttp3.ResponseBody; e()/g() are PlayerCoroutine's contentType()/source().
package unnamed;

import okhttp3.MediaType;

public final class ResponseBody {
    public final okhttp3.ResponseBody body;
    private ByteSource source;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public long contentLength() {
        return body.contentLength();
    }

    public synchronized ByteSource source() {
        if (source == null) source = new ByteSource(body.source());
        return source;
    }

    public MediaType e() {
        return body.contentType();
    }

    public ByteSource g() {
        return source();
    }
}
