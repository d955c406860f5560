// Stands in for Guava Futures.immediateVoidFuture() (ForwardingSimpleBasePlayer handlers).
package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Unlike Guava's ListenableFuture, this CompletableFuture has no addListener.
 */
public final class CompletedFuture extends CompletableFuture<Object> {
    public static final CompletedFuture VOID = new CompletedFuture();

    static {
        VOID.complete(null);
    }
}
