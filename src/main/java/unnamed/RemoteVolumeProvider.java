/*
 * A volume provider that turns system volume requests into VolumeMessage objects for the
 * controller's player and hands them to the controller's handler. Adjust requests use kind 1
 * carrying the direction, and set requests use kind 0 carrying the absolute volume.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Handler;

import java.lang.invoke.VarHandle;

public final class RemoteVolumeProvider extends VolumeProvider {
    public final VolumeController service;

    public RemoteVolumeProvider(VolumeController volumeController, int volumeControl, int maxVolume, int currentVolume, String controlId) {
        super(volumeControl, maxVolume, currentVolume, controlId);
        this.service = volumeController;
    }

    @Override
    public void onAdjustVolume(int direction) {
        VolumeController controller = this.service;
        Handler handler = controller.handler;
        WrappedPlayer callback = controller.callback;
        VolumeMessage message = new VolumeMessage((byte) 1);
        message.callback = callback;
        message.value = direction;
        // The store-store fence keeps the message's field writes ordered before the message is
        // handed to the handler.
        VarHandle.storeStoreFence();
        HandlerUtils.postOrRun(handler, message);
    }

    @Override
    public void onSetVolumeTo(int volume) {
        VolumeController controller = this.service;
        Handler handler = controller.handler;
        WrappedPlayer callback = controller.callback;
        VolumeMessage message = new VolumeMessage((byte) 0);
        message.callback = callback;
        message.value = volume;
        VarHandle.storeStoreFence();
        HandlerUtils.postOrRun(handler, message);
    }
}
