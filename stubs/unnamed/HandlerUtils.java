// Stands in for Media3 util.Util (the helpers these files call).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {
    public static final String TAG = "Util";
    public static final String DEFAULT_STRING = "";

    // C.TIME_UNSET and C.TIME_END_OF_SOURCE pass through unchanged.
    public static long usToMs(long timeUs) {
        return timeUs == Long.MIN_VALUE + 1 || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    /**
     * Unlike Media3's postOrRun, this never checks that the looper's thread is still alive.
     */
    public static boolean postOrRun(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
