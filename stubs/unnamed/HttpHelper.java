// Stands in for Media3 HttpMediaDrmCallback.executePost: POSTs through OkHttp and returns the whole body.
package unnamed;

import android.net.Uri;
import java.io.IOException;
import java.util.Map;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpHelper {
    public static HttpResult post(okhttp3.Call.Factory client, String url, byte[] data, Map<String, String> headers) throws LicenseRequestException {
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(data, null));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        try (Response response = client.newCall(request.build()).execute()) {
            // Any non-2xx status fails here; Media3 follows 307 and 308 redirects instead.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return new HttpResult(response.code(), response.body().bytes());
        } catch (IOException e) {
            DataRequest spec = new DataRequest(Uri.parse(url), 2, data, headers, 0L, -1L, null, 1);
            throw new LicenseRequestException(spec, Uri.parse(url), FrozenMap.EMPTY, 0L, e);
        }
    }
}
