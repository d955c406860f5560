// Stands in for the holder of kotlinx.coroutines.Job.Key (R)
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class j4 {
    public static final CoroutineContext.Key R = Job.Key;
}
