// Stands in for kotlinx ThreadLocalEventLoop and the thread's EventLoop it hands out (unconfined queue and use count)
package unnamed;

import java.util.ArrayDeque;

public final class ThreadLocalEventLoop {
    private static final ThreadLocal<ThreadLocalEventLoop> LOOP = ThreadLocal.withInitial(ThreadLocalEventLoop::new);
    public long useCount;
    private final ArrayDeque<DispatchedTask> unconfined = new ArrayDeque<>();

    public static ThreadLocalEventLoop getEventLoop() {
        return LOOP.get();
    }

    public void dispatchUnconfined(DispatchedTask task) {
        unconfined.addLast(task);
    }

    // An unconfined use counts 1 << 32, a plain one 1.
    public void incrementUseCount(boolean unconfinedUse) {
        useCount += unconfinedUse ? 1L << 32 : 1L;
    }

    public void decrementUseCount(boolean unconfinedUse) {
        useCount -= unconfinedUse ? 1L << 32 : 1L;
    }

    public boolean processUnconfinedEvent() {
        DispatchedTask task = unconfined.pollFirst();
        if (task == null) return false;
        task.run();
        return true;
    }
}
