// Stands in for kotlinx.coroutines DisposableHandle as a timeout returns it.
package unnamed;

public interface TimeoutHandle extends kotlinx.coroutines.DisposableHandle {
}
