// Stands in for OkHttp RealConnection: its socket and the flags the exchange sets.
package unnamed;

import java.io.IOException;
import java.net.Socket;

public final class PooledConnection {
    public Socket socket;
    /** OkHttp's noNewExchanges: never handed out again. */
    public boolean retired;
    public int failureCount;

    public synchronized void retire() {
        retired = true;
    }

    /**
     * Ignores call and e; OkHttp's version decides by the exception type.
     */
    public synchronized void trackFailure(HttpCall call, IOException e) {
        failureCount++;
        retired = true;
    }
}
