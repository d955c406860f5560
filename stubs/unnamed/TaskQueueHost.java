// Stands in for okhttp3.internal.concurrent.TaskRunner.INSTANCE.
package unnamed;

public final class TaskQueueHost {
    public static final TaskQueueHost INSTANCE = new TaskQueueHost();

    /**
     * Gives a bare Object where OkHttp's TaskRunner gives a TaskQueue.
     */
    public Object createQueue() {
        return new Object();
    }
}
