// Stands in for Media3 Clock (createHandler only).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface HandlerFactory {
    HandlerWrapper createHandler(Looper looper, Handler.Callback callback);
}
