// Stands in for kotlinx.coroutines.CoroutineScope(context).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ScopeFactory {
    public static AppScope create(CoroutineContext context) {
        return new AppScope(context);
    }
}
