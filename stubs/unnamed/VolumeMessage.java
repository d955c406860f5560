// Stands in for the MediaSessionLegacyStub volume lambdas: kind 0 sets the device volume, kind 1 adjusts it.
package unnamed;

import android.media.AudioManager;

public final class VolumeMessage implements Runnable {
    // C.VOLUME_FLAG_SHOW_UI
    static final int FLAGS = 1;
    public final byte kind;
    public WrappedPlayer callback;
    public int value;

    public VolumeMessage(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        WrappedPlayer player = callback;
        if (kind == 0) {
            player.setDeviceVolume(value, FLAGS);
            return;
        }
        switch (value) {
            case AudioManager.ADJUST_RAISE: player.increaseDeviceVolume(FLAGS); break;
            case AudioManager.ADJUST_LOWER: player.decreaseDeviceVolume(FLAGS); break;
            case AudioManager.ADJUST_MUTE: player.setDeviceMuted(FLAGS, true); break;
            case AudioManager.ADJUST_UNMUTE: player.setDeviceMuted(FLAGS, false); break;
            case AudioManager.ADJUST_TOGGLE_MUTE: player.setDeviceMuted(FLAGS, !player.isDeviceMuted()); break;
            default: break;
        }
    }
}
