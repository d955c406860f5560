/*
 * Chooses and applies a preferred mixer setting for the first USB output that the audio attributes
 * route to. applyMixerAttributes looks up the device, picks attributes through MixerSelection, and
 * records the device, attributes and resulting output only when AudioManager accepts them; every
 * failure goes through resetMixerAttributes. Both methods are synchronized, while output is
 * volatile so it can be read without the lock.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioMixerAttributes;
import android.util.Log;

import java.util.List;
import java.util.Set;

public final class UsbMixerController
{
    public static final Set SUPPORTED_DEVICE_TYPES;
    public AudioMixerAttributes mixerAttributes;
    /**
     * Starts as NONE with rate and encoding 0, and is replaced with a new object on each
     * successful apply or reset.
     */
    public volatile UsbOutputState output = new UsbOutputState(UsbOutputMode.NONE, 0, 0);
    /**
     * Set only after a successful apply; resetMixerAttributes uses it to decide whether there is a
     * preference to clear.
     */
    public AudioDeviceInfo activeDevice;
    public AudioManager audioManager;
    public AudioAttributes attributes;

    /**
     * Returns true only when a mixer setting is in effect afterwards. Every failure path,
     * including sampleRate <= 0 or no USB device, clears any earlier preference so stale state does not
     * linger.
     */
    public final synchronized boolean applyMixerAttributes(final int sampleRate, final boolean bitPerfect) {
        final AudioDeviceInfo usbDevice = this.findUsbDevice();
        if (usbDevice == null || sampleRate <= 0) {
            this.resetMixerAttributes();
            return false;
        }
        final AudioMixerAttributes selected = MixerSelection.select(this.getSupportedMixerAttributes(usbDevice), sampleRate, bitPerfect);
        if (selected == null) {
            this.resetMixerAttributes();
            return false;
        }
        // Unchanged attributes on the same device, matched by id, return true without calling
        // AudioManager again.
        if (selected.equals(this.mixerAttributes) && this.activeDevice != null && usbDevice.getId() == this.activeDevice.getId()) {
            return true;
        }
        boolean preferredMixerAttributes = false;
        try {
            preferredMixerAttributes = this.audioManager.setPreferredMixerAttributes(this.attributes, usbDevice, selected);
        }
        catch (final RuntimeException ex) {
            Log.w("RadioUsb", "set preferred mixer attributes: " + ex);
        }
        if (!preferredMixerAttributes) {
            this.resetMixerAttributes();
            return false;
        }
        this.activeDevice = usbDevice;
        this.mixerAttributes = selected;
        // Mixer behavior 1 yields BIT_PERFECT and anything else NATIVE; for example a selected
        // 96000 Hz format with behavior 1 gives BIT_PERFECT at 96000 with that format's encoding.
        this.output = mixerAttributes.getMixerBehavior() == 1 ? new UsbOutputState(UsbOutputMode.BIT_PERFECT, selected.getFormat().getSampleRate(), selected.getFormat().getEncoding()) : new UsbOutputState(UsbOutputMode.NATIVE, selected.getFormat().getSampleRate(), selected.getFormat().getEncoding());
        Log.i("RadioUsb", "usb output: " + output);
        return true;
    }

    public final synchronized void resetMixerAttributes() {
        // Without a recorded device there is nothing to clear, so output is left as it is.
        if (this.activeDevice == null) {
            return;
        }
        try {
            this.audioManager.clearPreferredMixerAttributes(this.attributes, this.activeDevice);
        }
        catch (final RuntimeException ex) {}
        this.activeDevice = null;
        this.mixerAttributes = null;
        this.output = new UsbOutputState(UsbOutputMode.NONE, 0, 0);
    }

    public final List getSupportedMixerAttributes(final AudioDeviceInfo audioDeviceInfo) {
        try {
            final List<AudioMixerAttributes> supportedMixerAttributes = this.audioManager.getSupportedMixerAttributes(audioDeviceInfo);
            return supportedMixerAttributes;
        }
        catch (final RuntimeException ex) {
            Log.w("RadioUsb", "supported mixer attributes: " + ex);
            // A failed query yields the empty list.
            return EmptyItems.LIST;
        }
    }

    public final AudioDeviceInfo findUsbDevice() {
        final List<AudioDeviceInfo> audioDevicesForAttributes = this.audioManager.getAudioDevicesForAttributes(this.attributes);
        for (final AudioDeviceInfo next : audioDevicesForAttributes) {
            // The first matching device in the manager's order wins.
            if (UsbMixerController.SUPPORTED_DEVICE_TYPES.contains(next.getType())) {
                return next;
            }
        }
        return null;
    }

    static {
        // USB device and USB headset output types
        SUPPORTED_DEVICE_TYPES = ArrayConversions.toSet(
                new Integer[] {
                        11,
                        22
                }
        );
    }
}
