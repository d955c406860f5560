// Stands in for Media3 util.Log (debug).
package unnamed;

import android.util.Log;

public final class LogUtil {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
