// Stands in for R8-merged statics: r = kotlinx delay, p/c0 = warning log
package unnamed;

import android.util.Log;
import kotlinx.coroutines.DelayKt;

public final class fl {
    public static Object r(long millis, Object completion) {
        return DelayKt.delay(millis, jx.real(completion));
    }

    public static void p(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void c0(String tag, String message) {
        Log.w(tag, message);
    }
}
