// Stands in for Media3 AudioBecomingNoisyManager's (un)register runnables: kind 0 registers, 1 unregisters.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public final class ToggleTask implements Runnable {
    public final byte kind;
    public MediaBrowserStub stub;

    public ToggleTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // In this role the stub's source is the context and extra the receiver.
        Context context = (Context) stub.getSource();
        if (kind == 0) {
            context.registerReceiver((BroadcastReceiver) stub.getExtra(), new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), Context.RECEIVER_EXPORTED);
        } else {
            context.unregisterReceiver((BroadcastReceiver) stub.getExtra());
        }
    }
}
