// Stands in for kotlin.coroutines.CoroutineContext under its renamed type.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ExecutionContext extends CoroutineContext {
}
