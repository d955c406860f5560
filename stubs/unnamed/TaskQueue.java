// Stands in for Media3 HandlerWrapper: posts to one thread's handler.
package unnamed;

import android.os.Handler;

public final class TaskQueue {
    public final Handler handler;

    public TaskQueue(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
