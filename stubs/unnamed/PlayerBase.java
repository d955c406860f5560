// Stands in for Media3 ForwardingSimpleBasePlayer: state comes from buildPlayerState, commands from the handle methods.
package unnamed;

public abstract class PlayerBase {
    public final byte kind;

    public PlayerBase(byte kind) {
        this.kind = kind;
    }

    /**
     * Unlike SimpleBasePlayer, whose handle methods return a ListenableFuture, the command methods
     * below return nothing.
     */
    public abstract PlayerStateSnapshot buildPlayerState();

    // The next six are handleIncreaseDeviceVolume, handleDecreaseDeviceVolume, handleSetDeviceMuted,
    // handleSetDeviceVolume, handleSetVideoOutput and handleSetVolume under the names the subclass uses.
    public abstract void setRepeatMode(int flags);

    public abstract void setShuffleMode(int flags);

    public abstract void setTrackEnabled(int flags, boolean muted);

    public abstract void setPlaybackRange(int volume, int flags);

    public abstract void setVideoSurface(Object output);

    public abstract void adjustVolume(float volume, int operation);
}
