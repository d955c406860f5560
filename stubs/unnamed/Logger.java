// Stands in for Media3 util.Log.
package unnamed;

import android.util.Log;

public final class Logger {
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
