// Stands in for Compose ui's animator-duration-scale ContentObserver: every change is sent to the channel.
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class b93 extends ContentObserver {
    public final yk channel;

    public b93(Handler handler, yk channel) {
        super(handler);
        this.channel = channel;
    }

    @Override
    public void onChange(boolean selfChange) {
        // offer is trySend as Java can call it; a full or closed channel drops the change.
        try {
            channel.channel.offer(kotlin.Unit.INSTANCE);
        } catch (RuntimeException ignored) {
        }
    }
}
