// Stands in for the Compose latch's cancel lambda: a cancelled waiter leaves the waiting list.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelHandler implements Function1<Throwable, Unit> {
    public final byte kind;
    public MediaBrowserStub stub;
    public SuspendedWaiter waiter;

    public CancelHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        synchronized (stub.getSource()) {
            ((java.util.List<?>) stub.getExtra()).remove(waiter);
        }
        return Unit.INSTANCE;
    }
}
