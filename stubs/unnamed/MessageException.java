// Stands in for kotlinx PlatformOptimizedCancellationException: a CancellationException without a stack trace.
package unnamed;

import java.util.concurrent.CancellationException;

public class MessageException extends CancellationException {
    public MessageException(String message, byte marker) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
