/*
 * Adapts a wrapped player to PlayerBase. buildPlayerState starts a builder from fixed defaults,
 * overlays the wrapped player's values where the matching command numbers are available, and
 * consumes the one-shot resetPending and pendingSeekMs fields. It then adds DEFAULT_CONFIG's
 * commands, strips EXCLUDED_COMMANDS, replaces the player's error with a cached remapped copy and
 * rebuilds the snapshot. The setter overrides forward to device-volume, mute, surface and volume
 * calls on the wrapped player, choosing the overload with the extra int argument only when command
 * 33 or 34 is available.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.SparseBooleanArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.Arrays;

public final class PlayerWrapper extends PlayerBase
{
    /**
     * Commands 9, 7, 8 and 6, added to every snapshot's available commands.
     */
    public static final PlayerCommands DEFAULT_CONFIG;
    /**
     * Commands deleted after DEFAULT_CONFIG is added, so none of them is ever reported as
     * available.
     */
    public static final int[] EXCLUDED_COMMANDS;
    public WrappedPlayer player;
    public PlayerPositions playerState;
    public MessageMapper surfaceListener;
    public MessageMapper audioListener;
    public int discontinuityReason;
    public int playWhenReadyReason;
    /**
     * -9223372036854775807 means nothing pending: buildPlayerState reports a discontinuity only
     * for other values and then writes this value back.
     */
    public long pendingSeekMs;
    /**
     * One-shot flag that makes the next built snapshot report newlyRenderedFirstFrame.
     */
    public boolean resetPending;
    public TimedMetadata timeline;
    public FormatInfo audioFormat;
    public FormatInfo videoFormat;
    /**
     * Raw error last seen from the wrapped player, compared by identity to detect a new error.
     */
    public PlaybackFailure playbackError;
    /**
     * Remapped copy of playbackError, reused until the raw error object changes.
     */
    public PlaybackFailure lastPlaybackError;

    @Override
    public final PlayerStateSnapshot buildPlayerState() {
        final PlayerStateBuilder builder = new PlayerStateBuilder();
        // Every field gets a default first, so anything whose command is unavailable below still
        // has a defined value.
        builder.availableCommands = PlayerCommands.EMPTY;
        builder.playWhenReady = false;
        builder.playWhenReadyReason = 1;
        builder.playbackState = 1;
        builder.suppressionReason = 0;
        builder.playerError = null;
        builder.repeatMode = 0;
        builder.shuffleEnabled = false;
        builder.loading = false;
        builder.seekBackMs = 5000L;
        builder.seekForwardMs = 15000L;
        builder.maxSeekToPreviousMs = 3000L;
        builder.playbackParameters = PlaybackParams.DEFAULT;
        builder.trackSelectionParameters = TrackSelectionParams.DEFAULT;
        builder.audioAttributes = AudioAttributesCompat.DEFAULT;
        builder.audioSessionId = 0;
        builder.volume = 1.0f;
        builder.unmuteVolume = 1.0f;
        builder.videoSize = VideoDimensions.UNKNOWN;
        builder.cues = Subtitles.EMPTY;
        builder.deviceInfo = DeviceDescription.UNKNOWN;
        builder.deviceVolume = 0;
        builder.deviceMuted = false;
        builder.surfaceSize = SurfaceDimensions.UNKNOWN;
        builder.newlyRenderedFirstFrame = false;
        builder.timedMetadata = new TimedMetadata(-9223372036854775807L, new MetadataEntry[0]);
        builder.playlist = ParcelableList.EMPTY;
        builder.timeline = MediaTimeline.EMPTY;
        builder.tracks = null;
        builder.currentMetadata = null;
        builder.playlistMetadata = MetadataInfo.EMPTY;
        builder.mediaItemIndex = -1;
        builder.adGroupIndex = -1;
        builder.adIndexInAdGroup = -1;
        builder.contentPositionMs = null;
        builder.contentPositionSupplier = PositionSupplierFactory.constant(-9223372036854775807L);
        builder.contentBufferedPositionSupplier = PositionSupplierFactory.ZERO;
        builder.adPositionSupplier = PositionSupplierFactory.constant(-9223372036854775807L);
        builder.adBufferedPositionSupplier = PositionSupplierFactory.ZERO;
        builder.totalBufferedDurationSupplier = PositionSupplierFactory.ZERO;
        builder.positionDiscontinuity = false;
        builder.discontinuityReason = 5;
        builder.discontinuityPositionMs = 0L;
        final PlayerPositions playerState = this.playerState;
        // Buffered-position suppliers come from playerState only with command 16; otherwise the
        // ZERO defaults stay.
        if (this.player.isCommandAvailable(16)) {
            builder.adBufferedPositionSupplier = (PositionSupplier) playerState.adBufferedPosition;
            builder.contentBufferedPositionSupplier = (PositionSupplier) playerState.contentBufferedPosition;
        }
        if (this.player.isCommandAvailable(21)) {
            builder.audioAttributes = this.player.getAudioAttributes();
        }
        builder.audioSessionId = this.player.getAudioSessionId();
        builder.availableCommands = this.player.getAvailableCommands();
        if (this.player.isCommandAvailable(16)) {
            builder.adPositionSupplier = (PositionSupplier) playerState.adPosition;
            final PositionSupplier contentPosition = (PositionSupplier) playerState.contentPosition;
            builder.contentPositionMs = null;
            builder.contentPositionSupplier = contentPosition;
            // Ad indices are set only when both command 16 and command 17 are available.
            if (this.player.isCommandAvailable(17)) {
                builder.setCurrentAd(this.player.getCurrentAdGroupIndex(), this.player.getCurrentAdIndexInAdGroup());
            }
        }
        if (this.player.isCommandAvailable(28)) {
            builder.cues = this.player.getCurrentCues();
        }
        if (this.player.isCommandAvailable(17)) {
            builder.mediaItemIndex = this.player.getCurrentMediaItemIndex();
        }
        builder.deviceInfo = this.player.getDeviceInfo();
        if (this.player.isCommandAvailable(23)) {
            builder.setDeviceVolume(this.player.getDeviceVolume());
            builder.deviceMuted = this.player.isDeviceMuted();
        }
        builder.loading = this.player.isLoading();
        builder.maxSeekToPreviousMs = this.player.getMaxSeekToPreviousPosition();
        // Cleared here, so only the next snapshot after the flag is set reports a newly rendered
        // first frame.
        if (this.resetPending) {
            builder.newlyRenderedFirstFrame = true;
            this.resetPending = false;
        }
        builder.playbackParameters = this.player.getPlaybackParameters();
        builder.playbackState = this.player.getPlaybackState();
        builder.suppressionReason = this.player.getPlaybackSuppressionReason();
        builder.playerError = this.player.getPlayerError();
        // With command 17 the player's timeline replaces the default and playlist becomes null;
        // tracks fall back to EMPTY without command 30 and metadata to null without command 18.
        // Without 17, playlist and timeline keep their EMPTY defaults.
        if (this.player.isCommandAvailable(17)) {
            TrackGroups tracks;
            if (this.player.isCommandAvailable(30)) {
                tracks = this.player.getCurrentTracks();
            }
            else {
                tracks = TrackGroups.EMPTY;
            }
            MetadataInfo metadata;
            if (this.player.isCommandAvailable(18)) {
                metadata = this.player.getMediaMetadata();
            }
            else {
                metadata = null;
            }
            final MediaTimeline mediaTimeline = this.player.getCurrentTimeline();
            builder.playlist = null;
            builder.timeline = mediaTimeline;
            builder.tracks = tracks;
            builder.currentMetadata = metadata;
        }
        if (this.player.isCommandAvailable(18)) {
            builder.playlistMetadata = this.player.getPlaylistMetadata();
        }
        final boolean playWhenReady = this.player.getPlayWhenReady();
        // The reason comes from this wrapper's field, not from the wrapped player.
        final int playWhenReadyReason = this.playWhenReadyReason;
        builder.playWhenReady = playWhenReady;
        builder.playWhenReadyReason = playWhenReadyReason;
        final long pendingSeekMs = this.pendingSeekMs;
        // Example: pendingSeekMs 12000 with discontinuityReason 1 yields a discontinuity with
        // reason 1 at 12000, and the reset below means the next snapshot reports none.
        if (pendingSeekMs != -9223372036854775807L) {
            final int reason = this.discontinuityReason;
            builder.positionDiscontinuity = true;
            builder.discontinuityReason = reason;
            builder.discontinuityPositionMs = pendingSeekMs;
            this.pendingSeekMs = -9223372036854775807L;
        }
        builder.repeatMode = this.player.getRepeatMode();
        builder.seekBackMs = this.player.getSeekBackIncrement();
        builder.seekForwardMs = this.player.getSeekForwardIncrement();
        builder.shuffleEnabled = this.player.getShuffleModeEnabled();
        builder.surfaceSize = this.player.getSurfaceSize();
        builder.timedMetadata = this.timeline;
        if (this.player.isCommandAvailable(16)) {
            builder.totalBufferedDurationSupplier = (PositionSupplier) playerState.totalBufferedDuration;
        }
        builder.trackSelectionParameters = this.player.getTrackSelectionParameters();
        builder.videoSize = this.player.getVideoSize();
        if (this.player.isCommandAvailable(22)) {
            builder.setVolume(this.player.getVolume());
        }
        // The snapshot is built once to read back its commands and error, then rebuilt with the
        // adjusted values.
        final PlayerStateSnapshot state = new PlayerStateSnapshot(builder);
        final CommandsBuilder commandsBuilder = state.commands.buildUpon();
        final FlagSetBuilder flags = commandsBuilder.flags;
        flags.addFlags(PlayerWrapper.DEFAULT_CONFIG.flags);
        // Flags are deleted using a copy of the static array; checkState fails if the flags
        // builder was already built.
        final int[] excluded = Arrays.copyOf(PlayerWrapper.EXCLUDED_COMMANDS, PlayerWrapper.EXCLUDED_COMMANDS.length);
        for (final int command : excluded) {
            StateChecks.checkState(!flags.built);
            flags.flags.delete(command);
        }
        final PlayerCommands commands = commandsBuilder.build();
        final PlaybackFailure playbackError = state.playerError;
        PlaybackFailure error;
        if (playbackError != null) {
            // Identity check: a mapped copy, with its message from audioListener, the original
            // cause and error code, empty extras and the current elapsedRealtime, is made only for
            // a new error object, so a lasting error keeps its first timestamp.
            if (playbackError != this.playbackError) {
                this.playbackError = playbackError;
                this.lastPlaybackError = new PlaybackFailure((String)this.audioListener.map(playbackError), playbackError.getCause(), playbackError.errorCode, Bundle.EMPTY, SystemClock.elapsedRealtime());
            }
            error = this.lastPlaybackError;
        }
        else {
            // No error clears both caches, so the same object returning later is remapped with a
            // fresh timestamp.
            this.lastPlaybackError = (this.playbackError = null);
            error = null;
        }
        final PlayerStateBuilder stateBuilder = state.buildUpon();
        stateBuilder.availableCommands = commands;
        stateBuilder.playerError = error;
        // Example: state 1 with no error and a non-empty playlist is reported as state 3 and not
        // loading.
        if (state.playbackState == 1 && error == null && !state.playlist.isEmpty()) {
            stateBuilder.playbackState = 3;
            stateBuilder.loading = false;
        }
        return new PlayerStateSnapshot(stateBuilder);
    }

    @Override
    public final void setRepeatMode(final int n) {
        // n reaches increaseDeviceVolume only when command 34 is available; otherwise the form
        // without arguments is used.
        if (this.player.isCommandAvailable(34)) {
            this.player.increaseDeviceVolume(n);
        }
        else {
            this.player.increaseDeviceVolume();
        }
    }

    @Override
    public final void setShuffleMode(final int n) {
        // Same pattern with decreaseDeviceVolume: n is passed only under command 34.
        if (this.player.isCommandAvailable(34)) {
            this.player.decreaseDeviceVolume(n);
        }
        else {
            this.player.decreaseDeviceVolume();
        }
    }

    @Override
    public final void setTrackEnabled(final int n, final boolean b) {
        // Under command 34 both n and b reach setDeviceMuted; otherwise only b does.
        if (this.player.isCommandAvailable(34)) {
            this.player.setDeviceMuted(n, b);
        }
        else {
            this.player.setDeviceMuted(b);
        }
    }

    @Override
    public final void setPlaybackRange(final int n, final int n2) {
        // Gated on command 33; without it n2 is dropped and only n is passed to setDeviceVolume.
        if (this.player.isCommandAvailable(33)) {
            this.player.setDeviceVolume(n, n2);
        }
        else {
            this.player.setDeviceVolume(n);
        }
    }

    @Override
    public final void setVideoSurface(final Object o) {
        // Routes by runtime type; null or any other type goes to Unsupported.report and no surface
        // is set.
        if (o instanceof SurfaceView) {
            this.player.setVideoSurfaceView((SurfaceView)o);
        }
        else if (o instanceof TextureView) {
            this.player.setVideoTextureView((TextureView)o);
        }
        else if (o instanceof SurfaceHolder) {
            this.player.setVideoSurfaceHolder((SurfaceHolder)o);
        }
        else {
            if (!(o instanceof Surface)) {
                Unsupported.report();
                return;
            }
            this.player.setVideoSurface((Surface)o);
        }
    }

    @Override
    public final void adjustVolume(final float volume, final int operation) {
        // Operation 0 sets the volume, 1 mutes and 2 unmutes; volume is read only for 0, and any
        // other code raises a usage error naming that code.
        if (operation == 0) {
            this.player.setVolume(volume);
        }
        else if (operation == 1) {
            this.player.mute();
        }
        else {
            if (operation != 2) {
                UsageErrors.raise(CommonHelpers.withNumber(operation, "Unknown volume operation type: "));
                return;
            }
            this.player.unmute();
        }
    }

    public PlayerWrapper(final byte kind) {
        super(kind);
    }

    static {
        final CommandsBuilder builder = new CommandsBuilder();
        builder.flags.addAll(new int[] { 9, 7, 8, 6 });
        DEFAULT_CONFIG = builder.build();
        EXCLUDED_COMMANDS = new int[] { 11, 12, 5, 13, 15, 14, 27, 28 };
    }
}
