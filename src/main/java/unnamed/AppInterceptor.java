package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Sends the app's User-Agent on every request of the shared client. */
public final class AppInterceptor implements Interceptor {
    public AppContainer container;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", container.userAgent).build());
    }
}
