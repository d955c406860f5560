// Stands in for Guava Futures.immediateFuture.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class FutureUtil {
    public static CompletableFuture<Object> completed(Object value) {
        return CompletableFuture.completedFuture(value);
    }
}
