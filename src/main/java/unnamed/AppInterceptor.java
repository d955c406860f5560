/*
 * Adds the app's User-Agent to every request and, when server parsed to a URL, sends requests for
 * the app's host to that server instead.
 */
package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's User-Agent on every request of the shared client. The system property
 * radioplayer.server (e.g. http://127.0.0.1:8080), read when the client is built, points the app's
 * host at another server.
 */
public final class AppInterceptor implements Interceptor {
    public static final String HOST = "cdn.example";
    public AppContainer container;
    public final HttpUrl server = HttpUrl.parse(System.getProperty("radioplayer.server", ""));

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any User-Agent already on the request.
        Request.Builder builder = request.newBuilder().header("User-Agent", container.userAgent);
        HttpUrl url = request.url();
        // Only the scheme, host and port change; the path and query stay, and requests to other
        // hosts pass through unchanged.
        if (server != null && url.host().equals(HOST))
            builder.url(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build());
        return chain.proceed(builder.build());
    }
}
