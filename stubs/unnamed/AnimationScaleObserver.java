// Stands in for Compose ui's animator-duration-scale ContentObserver: every change is sent to the channel.
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class AnimationScaleObserver extends ContentObserver {
    public final ChannelHandle channel;

    public AnimationScaleObserver(Handler handler, ChannelHandle channel) {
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
