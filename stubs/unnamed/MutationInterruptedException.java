// Stands in for Compose MutationInterruptedException.
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Unlike Compose's, it records stack traces.
 */
public final class MutationInterruptedException extends CancellationException {
    public MutationInterruptedException(String message) {
        super(message);
    }
}
