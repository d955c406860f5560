// Stands in for two merged classes: AndroidX MediaBrowserCompat (LOCK, impl) and the OkHttp ConnectionPool (forwarded to OkHttp's own).
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

public class ConnectionHolder {
    public static final Object LOCK = new Object();
    public BrowserImpl impl;
    public ConnectionPool pool;

    public ConnectionHolder(byte kind, boolean unused) {
    }

    public ConnectionHolder(int maxIdleConnections, long keepAlive, TimeUnit unit) {
        pool = new ConnectionPool(maxIdleConnections, keepAlive, unit);
    }
}
