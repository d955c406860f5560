// Stands in for okhttp3.OkHttpClient.Builder: plain settings, turned into a real OkHttpClient by build().
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpClientSetup {
    public OkHttpClient base;
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    // PlayerCoroutine's name for the read timeout; a value set here wins over readTimeout.
    public int x = -1;
    public ConnectionHolder connectionPool;
    public HttpResponseStore cache;
    public final List<Object> interceptors = new ArrayList<>();

    public NetClient build() {
        // Settings here replace the base client's: an unset cache clears it and the interceptors
        // are rebuilt, where newBuilder would keep them.
        OkHttpClient.Builder builder = base != null ? base.newBuilder() : new OkHttpClient.Builder();
        if (x >= 0) readTimeout = x;
        x = -1;
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        if (connectionPool != null) builder.connectionPool(connectionPool.pool);
        builder.cache(cache != null ? cache.okhttpCache() : null);
        builder.interceptors().clear();
        for (Object interceptor : interceptors) builder.addInterceptor((Interceptor) interceptor);
        return new NetClient(builder.build(), this);
    }

    public NetClient a() {
        return build();
    }
}
