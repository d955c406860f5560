// Stands in for kotlin.coroutines.CoroutineContext as Delay.invokeOnTimeout takes it.
package unnamed;

public interface TaskContext extends kotlin.coroutines.CoroutineContext {
}
