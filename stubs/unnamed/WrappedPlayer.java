// Stands in for the Media3 Player interface (what the session's PlayerWrapper calls); the defaults are an idle local player.
package unnamed;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

public interface WrappedPlayer {
    default PlayerCommands getAvailableCommands() { return PlayerCommands.EMPTY; }
    default boolean isCommandAvailable(int command) { return getAvailableCommands().contains(command); }
    default AudioAttributesCompat getAudioAttributes() { return AudioAttributesCompat.DEFAULT; }
    default int getAudioSessionId() { return 0; }
    default int getCurrentAdGroupIndex() { return -1; }
    default int getCurrentAdIndexInAdGroup() { return -1; }
    default Subtitles getCurrentCues() { return Subtitles.EMPTY; }
    default int getCurrentMediaItemIndex() { return 0; }
    default DeviceDescription getDeviceInfo() { return DeviceDescription.UNKNOWN; }
    default int getDeviceVolume() { return 0; }
    default boolean isDeviceMuted() { return false; }
    default boolean isLoading() { return false; }
    default long getMaxSeekToPreviousPosition() { return 3000L; }
    default PlaybackParams getPlaybackParameters() { return PlaybackParams.DEFAULT; }

    // 1 = STATE_IDLE
    default int getPlaybackState() { return 1; }
    default int getPlaybackSuppressionReason() { return 0; }
    default PlaybackFailure getPlayerError() { return null; }
    default TrackGroups getCurrentTracks() { return TrackGroups.EMPTY; }
    default MetadataInfo getMediaMetadata() { return MetadataInfo.EMPTY; }
    default MediaTimeline getCurrentTimeline() { return MediaTimeline.EMPTY; }
    default MetadataInfo getPlaylistMetadata() { return MetadataInfo.EMPTY; }
    default boolean getPlayWhenReady() { return false; }
    default int getRepeatMode() { return 0; }
    default long getSeekBackIncrement() { return 5000L; }
    default long getSeekForwardIncrement() { return 15000L; }
    default boolean getShuffleModeEnabled() { return false; }
    default SurfaceDimensions getSurfaceSize() { return SurfaceDimensions.UNKNOWN; }
    default TrackSelectionParams getTrackSelectionParameters() { return TrackSelectionParams.DEFAULT; }
    default VideoDimensions getVideoSize() { return VideoDimensions.UNKNOWN; }
    default float getVolume() { return 1f; }
    default long getCurrentPosition() { return 0L; }
    default long getBufferedPosition() { return 0L; }
    default long getContentPosition() { return getCurrentPosition(); }
    default long getContentBufferedPosition() { return getBufferedPosition(); }
    default long getTotalBufferedDuration() { return 0L; }

    // Device volume belongs to a remote device; a local player has none to change.
    default void increaseDeviceVolume() { }
    /**
     * Drops flags and calls the flagless form; in Media3 both are separate methods each player
     * implements.
     */
    default void increaseDeviceVolume(int flags) { increaseDeviceVolume(); }
    default void decreaseDeviceVolume() { }
    default void decreaseDeviceVolume(int flags) { decreaseDeviceVolume(); }
    default void setDeviceMuted(boolean muted) { }
    default void setDeviceMuted(int flags, boolean muted) { setDeviceMuted(muted); }
    default void setDeviceVolume(int volume) { }
    default void setDeviceVolume(int volume, int flags) { setDeviceVolume(volume); }

    // Audio only: no video output.
    default void setVideoSurfaceView(SurfaceView view) { }
    default void setVideoTextureView(TextureView view) { }
    default void setVideoSurfaceHolder(SurfaceHolder holder) { }
    default void setVideoSurface(Surface surface) { }
    default void setVolume(float volume) { }
    default void mute() { setVolume(0f); }
    default void unmute() { setVolume(1f); }
}
