// Stands in for Media3 SystemHandlerWrapper.
package unnamed;

import android.os.Handler;

public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    /**
     * Always allocates a new holder; Media3 reuses messages from a pool.
     */
    public static MessageHolder obtainMessageHolder() {
        return new MessageHolder();
    }
}
