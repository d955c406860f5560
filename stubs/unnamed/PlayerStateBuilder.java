// Stands in for Media3 SimpleBasePlayer.State.Builder (fields set directly, as the caller does).
package unnamed;

public final class PlayerStateBuilder implements Cloneable {
    /**
     * Every field is public and can be written directly, which skips the checks that these setters
     * and Media3's State.Builder setters make.
     */
    public PlayerCommands availableCommands = PlayerCommands.EMPTY;
    public boolean playWhenReady;
    public int playWhenReadyReason = 1;
    public int playbackState = 1;
    public int suppressionReason;
    public PlaybackFailure playerError;
    public int repeatMode;
    public boolean shuffleEnabled;
    public boolean loading;
    public long seekBackMs = 5000L;
    public long seekForwardMs = 15000L;
    public long maxSeekToPreviousMs = 3000L;
    public PlaybackParams playbackParameters = PlaybackParams.DEFAULT;
    public TrackSelectionParams trackSelectionParameters = TrackSelectionParams.DEFAULT;
    public AudioAttributesCompat audioAttributes = AudioAttributesCompat.DEFAULT;
    public int audioSessionId;
    public float volume = 1f;
    public float unmuteVolume = 1f;
    public VideoDimensions videoSize = VideoDimensions.UNKNOWN;
    public Subtitles cues = Subtitles.EMPTY;
    public DeviceDescription deviceInfo = DeviceDescription.UNKNOWN;
    public int deviceVolume;
    public boolean deviceMuted;
    public SurfaceDimensions surfaceSize = SurfaceDimensions.UNKNOWN;
    public boolean newlyRenderedFirstFrame;
    public TimedMetadata timedMetadata;
    // Either a playlist or a timeline; the state derives the playlist from a timeline.
    public ParcelableList playlist = ParcelableList.EMPTY;
    public MediaTimeline timeline = MediaTimeline.EMPTY;
    public TrackGroups tracks;
    public MetadataInfo currentMetadata;
    public MetadataInfo playlistMetadata = MetadataInfo.EMPTY;
    public int mediaItemIndex = -1;
    public int adGroupIndex = -1;
    public int adIndexInAdGroup = -1;
    public Long contentPositionMs;
    public PositionSupplier contentPositionSupplier = PositionSupplierFactory.ZERO;
    public PositionSupplier contentBufferedPositionSupplier = PositionSupplierFactory.ZERO;
    public PositionSupplier adPositionSupplier = PositionSupplierFactory.ZERO;
    public PositionSupplier adBufferedPositionSupplier = PositionSupplierFactory.ZERO;
    public PositionSupplier totalBufferedDurationSupplier = PositionSupplierFactory.ZERO;
    public boolean positionDiscontinuity;
    public int discontinuityReason = 5;
    public long discontinuityPositionMs;

    public PlayerStateBuilder setCurrentAd(int adGroupIndex, int adIndexInAdGroup) {
        // Both -1 or both set: an ad is given by its group and its index in the group.
        StateChecks.checkState((adGroupIndex == -1) == (adIndexInAdGroup == -1));
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        return this;
    }

    public PlayerStateBuilder setDeviceVolume(int deviceVolume) {
        StateChecks.checkState(deviceVolume >= 0);
        this.deviceVolume = deviceVolume;
        return this;
    }

    public PlayerStateBuilder setVolume(float volume) {
        StateChecks.checkState(volume >= 0f && volume <= 1f);
        this.volume = volume;
        return this;
    }

    public PlayerStateBuilder copy() {
        try {
            return (PlayerStateBuilder) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
