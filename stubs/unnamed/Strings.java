// Stands in for stringResource, the Float hash mix and Media3 Log.w with a number.
package unnamed;

import android.content.res.Resources;
import android.util.Log;

public final class Strings {
    public static String get(int id, Composer composer) {
        return ((Resources) composer.consume(AndroidLocals.resources)).getString(id);
    }

    public static int mixFloat(float value, int hash, int factor) {
        return (Float.hashCode(value) + hash) * factor;
    }

    public static void warnValue(int value, String message, String tag) {
        Log.w(tag, message + value);
    }
}
