// Stands in for Compose MutationInterruptedException.
package unnamed;

import java.util.concurrent.CancellationException;

public final class dd0 extends CancellationException {
    public dd0(String message) {
        super(message);
    }
}
