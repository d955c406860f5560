// Stands in for Media3 util.Log: forwards to android.util.Log.
package unnamed;

import android.util.Log;

public final class Logs {
    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
