// Stands in for okhttp3.internal checkDuration (seconds to ms) and okHttpName.
package unnamed;

public final class HttpUtil {
    public static final String CLIENT_NAME = "OkHttp";

    public static int timeoutMillis(long seconds) {
        long ms = seconds * 1000L;
        // Negative values pass here; OkHttp's checkDuration rejects them.
        if (ms > Integer.MAX_VALUE) throw new IllegalArgumentException("timeout too large");
        return (int) ms;
    }
}
