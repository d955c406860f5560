// Stands in for okhttp3.Response; p/z are PlayerCoroutine's names for body/isSuccessful.
package unnamed;

import java.io.Closeable;

import okhttp3.Response;

public final class HttpResponse implements Closeable {
    public final Response response;
    public final ResponseBody body;
    public final boolean isSuccessful;
    public final ResponseBody p;
    public final boolean z;
    public final okhttp3.Headers headers;

    public HttpResponse(Response response) {
        this.response = response;
        this.body = new ResponseBody(response.body());
        this.isSuccessful = response.isSuccessful();
        this.p = body;
        this.z = isSuccessful;
        this.headers = response.headers();
    }

    @Override
    public void close() {
        response.close();
    }
}
