// Stands in for OkHttp's checkDuration: b = seconds as a millisecond timeout
package unnamed;

import java.util.concurrent.TimeUnit;

public final class Timeouts {
    public static int b(long seconds) {
        long millis = TimeUnit.SECONDS.toMillis(seconds);
        if (millis > Integer.MAX_VALUE || seconds < 0) throw new IllegalArgumentException("timeout out of range");
        return (int) millis;
    }
}
