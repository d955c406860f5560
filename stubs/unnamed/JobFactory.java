// Stands in for kotlinx.coroutines.SupervisorJob(): a real supervisor job.
package unnamed;

import kotlinx.coroutines.SupervisorKt;

public final class JobFactory {
    public static ContextElement create() {
        return new ContextElement(SupervisorKt.SupervisorJob(null));
    }
}
