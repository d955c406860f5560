// Stands in for okhttp3.OkHttpClient: forwards to a real client built from an HttpClientSetup.
package unnamed;

import okhttp3.OkHttpClient;

public final class NetClient {
    public final OkHttpClient client;
    public final HttpClientSetup setup;

    public NetClient(OkHttpClient client, HttpClientSetup setup) {
        this.client = client;
        this.setup = setup;
    }

    /** A builder holding this client's settings; what it builds shares this client's pool and dispatcher. */
    public HttpClientSetup newBuilder() {
        HttpClientSetup copy = new HttpClientSetup();
        copy.base = client;
        copy.connectTimeout = setup.connectTimeout;
        copy.readTimeout = setup.readTimeout;
        copy.x = setup.x;
        copy.connectionPool = setup.connectionPool;
        copy.cache = setup.cache;
        copy.interceptors.addAll(setup.interceptors);
        return copy;
    }

    public HttpClientSetup a() {
        return newBuilder();
    }
}
