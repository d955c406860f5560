// Stands in for kotlinx.coroutines.Dispatchers.Default.
package unnamed;

public final class CoroutineDispatchers {
    public static final TaskDispatcher DEFAULT = new TaskDispatcher((byte) 0);
}
