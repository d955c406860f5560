// Stands in for a settable future (Guava SettableFuture) completed by a submitted request.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class ResultFuture extends CompletableFuture<Object> {
}
