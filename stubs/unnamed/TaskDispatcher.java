// Stands in for kotlinx.coroutines.CoroutineDispatcher: kind 0 hands blocks to Dispatchers.Default, kind 1 posts them to the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class TaskDispatcher extends CoroutineDispatcher {
    public final byte kind;
    private Handler handler;

    public TaskDispatcher(byte kind) {
        this.kind = kind;
    }

    /**
     * On the main thread kind 1 runs blocks in place, like Dispatchers.Main.immediate; plain
     * Dispatchers.Main always posts.
     */
    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // kotlinx-coroutines-android is not on the class path, so Main is this looper dispatcher.
        return kind != 1 || Looper.myLooper() != Looper.getMainLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        if (kind != 1) {
            Dispatchers.getDefault().dispatch(context, block);
            return;
        }
        synchronized (this) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
        }
        handler.post(block);
    }
}
