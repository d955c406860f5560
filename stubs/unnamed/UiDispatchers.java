// Stands in for kotlinx.coroutines MainDispatcherLoader: its dispatcher is Dispatchers.Main.
package unnamed;

public final class UiDispatchers {
    public static final UiDispatchers INSTANCE = new UiDispatchers();
    public final TaskDispatcher dispatcher = new TaskDispatcher((byte) 1);
}
