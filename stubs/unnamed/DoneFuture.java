// Stands in for Guava Futures.immediateVoidFuture() (MediaSessionStub tasks).
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class DoneFuture extends CompletableFuture<Object> {
    public static final DoneFuture SUCCESS = new DoneFuture();

    static {
        SUCCESS.complete(null);
    }
}
