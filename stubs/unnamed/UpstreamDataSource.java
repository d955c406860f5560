// Stands in for Media3 OkHttpDataSource: the HTTP upstream, each open is one OkHttp GET.
package unnamed;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class UpstreamDataSource extends BaseDataSource {
    public Call.Factory callFactory;
    public Response response;
    public InputStream stream;
    public long bytesRemaining;

    public UpstreamDataSource(Call.Factory callFactory) {
        super(true);
        this.callFactory = callFactory != null ? callFactory : new OkHttpClient();
    }

    @Override
    public Uri getUri() {
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? Collections.emptyMap() : response.headers().toMultimap();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        transferInitializing(dataSpec);
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
        for (Map.Entry<?, ?> header : ((Map<?, ?>) dataSpec.httpRequestHeaders).entrySet()) {
            request.header((String) header.getKey(), (String) header.getValue());
        }
        if (dataSpec.position != 0 || dataSpec.length != -1) {
            String end = dataSpec.length == -1 ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
            request.header("Range", "bytes=" + dataSpec.position + "-" + end);
        }
        Response opened = callFactory.newCall(request.build()).execute();
        if (!opened.isSuccessful()) {
            int code = opened.code();
            opened.close();
            // This is a plain IOException holding only the code; Media3 throws
            // InvalidResponseCodeException, which also carries the headers and body.
            throw new IOException("Response code: " + code);
        }
        response = opened;
        stream = opened.body().byteStream();
        // A server that ignores Range answers 200 from byte 0, so the skipped part is read away.
        if (opened.code() == 200 && dataSpec.position > 0) {
            stream.skipNBytes(dataSpec.position);
        }
        long contentLength = opened.body().contentLength();
        long skipped = opened.code() == 200 ? dataSpec.position : 0;
        long available = contentLength == -1 ? -1 : contentLength - skipped;
        bytesRemaining = dataSpec.length != -1 ? dataSpec.length : available;
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) return 0;
        if (bytesRemaining == 0) return -1;
        int toRead = bytesRemaining == -1 ? length : (int) Math.min(length, bytesRemaining);
        int read = stream.read(buffer, offset, toRead);
        if (read == -1) return -1;
        if (bytesRemaining != -1) bytesRemaining -= read;
        bytesTransferred(read);
        return read;
    }

    @Override
    public void close() throws IOException {
        Response opened = response;
        response = null;
        stream = null;
        if (opened != null) {
            opened.close();
            transferEnded();
        }
    }
}
