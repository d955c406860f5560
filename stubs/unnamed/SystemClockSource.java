// Stands in for Media3 Clock.DEFAULT (SystemClock).
package unnamed;

import android.os.SystemClock;

public final class SystemClockSource {
    public static final SystemClockSource DEFAULT = new SystemClockSource();

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
