// Stands in for a kotlinx static: r = kotlinx delay
package unnamed;

import kotlinx.coroutines.DelayKt;

public final class Delays {
    public static Object r(long millis, Object completion) {
        return DelayKt.delay(millis, MachineContinuation.real(completion));
    }
}
