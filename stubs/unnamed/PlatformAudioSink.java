// Stands in for Media3 DefaultAudioSink: PCM into an android.media.AudioTrack, its position taken from the wall clock.
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioTrack;
import java.nio.ByteBuffer;

public final class PlatformAudioSink implements AudioDataSink {
    /** Stands in for Media3 AudioTrackPositionTracker; only the clock it was given is kept. */
    public static final class PositionTracker {
        public TimeSource timeSource;
    }

    public final PositionTracker positionTracker = new PositionTracker();
    public SinkMonitor monitor;
    public long outputOffset;
    public boolean timeSyncRequested;
    public SinkCallback callback;
    public PlaybackSettings playbackSettings = PlaybackSettings.DEFAULT;
    public byte outputMode;
    public MediaAudioAttributes attributes;
    public int sessionId;
    public float volume = 1f;
    public AudioDeviceInfo preferredDevice;

    public Format format;
    /** A new format waits here until the old track has played out what it holds. */
    public Format pendingFormat;
    public AudioTrack track;
    public int bufferFrames;
    public long startMediaTimeUs;
    public long framesWritten;
    /** Frames played before the last pause; the running span since playStartNanos adds to it. */
    public long framesPlayedBefore;
    public long playStartNanos;
    public boolean playing;
    public boolean draining;

    @Override
    public void configure(SinkConfig config) throws ConfigureException {
        Format input = config.format;
        if (!supportsFormat(input)) throw new ConfigureException("Unsupported format: " + input);
        // The same output keeps its track, as Media3 reuses it.
        if (format != null && input.sampleRate == format.sampleRate && input.channelCount == format.channelCount && input.encoding == format.encoding) {
            format = input;
            pendingFormat = null;
            return;
        }
        pendingFormat = input;
        if (!hasPendingData()) flush();
    }

    @Override
    public boolean supportsFormat(Format format) {
        int e = format.encoding;
        return "audio/raw".equals(format.mimeType) && (e == 2 || e == 3 || e == 4 || e == 21 || e == 22)
                && channelMask(format.channelCount) != 0 && format.sampleRate > 0;
    }

    public static int channelMask(int channels) {
        switch (channels) {
            case 1: return AudioFormat.CHANNEL_OUT_MONO;
            case 2: return AudioFormat.CHANNEL_OUT_STEREO;
            case 4: return AudioFormat.CHANNEL_OUT_QUAD;
            case 6: return AudioFormat.CHANNEL_OUT_5POINT1;
            case 8: return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            default: return 0;
        }
    }

    private void createTrack(long presentationTimeUs) {
        int mask = channelMask(format.channelCount);
        // Media3's default sizing takes four times the platform minimum and keeps it within 250 to
        // 750 ms of audio; here the buffer is only the larger of the platform minimum and 250 ms.
        int bytesPerFrame = PcmFormat.bytesPerSample(format.encoding) * format.channelCount;
        // 250 ms of audio, or the platform minimum if that is larger.
        int size = Math.max(AudioTrack.getMinBufferSize(format.sampleRate, mask, format.encoding), format.sampleRate / 4 * bytesPerFrame);
        // Without attributes this uses music content; Media3's default attributes use media usage
        // and leave the content type unknown.
        AudioAttributes platform = attributes != null && attributes.attributes != null ? attributes.attributes
                : new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
        AudioTrack.Builder builder = new AudioTrack.Builder().setAudioAttributes(platform)
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(format.sampleRate).setEncoding(format.encoding).setChannelMask(mask).build())
                .setBufferSizeInBytes(size).setTransferMode(AudioTrack.MODE_STREAM);
        if (sessionId != 0) builder.setSessionId(sessionId);
        track = builder.build();
        track.setVolume(volume);
        if (preferredDevice != null) track.setPreferredDevice(preferredDevice);
        bufferFrames = size / bytesPerFrame;
        startMediaTimeUs = presentationTimeUs;
        framesWritten = 0;
        framesPlayedBefore = 0;
        if (playing) {
            playStartNanos = System.nanoTime();
            track.play();
        }
    }

    public long framesPlayed() {
        long played = framesPlayedBefore;
        if (playing && track != null) played += (System.nanoTime() - playStartNanos) * format.sampleRate / 1_000_000_000L;
        return Math.min(played, framesWritten);
    }

    @Override
    public boolean handleBuffer(int encodedAccessUnitCount, long presentationTimeUs, ByteBuffer buffer) {
        if (pendingFormat != null) {
            if (hasPendingData()) return false;
            flush();
        }
        if (format == null) return false;
        if (track == null) createTrack(presentationTimeUs);
        draining = false;
        int bytesPerFrame = PcmFormat.bytesPerSample(format.encoding) * format.channelCount;
        // The track's buffer is full while more than bufferFrames wait to be played.
        int room = (int) Math.max(0, bufferFrames - (framesWritten - framesPlayed())) * bytesPerFrame;
        int toWrite = Math.min(room, buffer.remaining());
        if (toWrite > 0) {
            int start = buffer.position();
            ByteBuffer part = buffer.duplicate();
            part.limit(start + toWrite);
            int written = track.write(part, toWrite, AudioTrack.WRITE_NON_BLOCKING);
            if (written > 0) {
                buffer.position(start + written);
                framesWritten += written / bytesPerFrame;
            }
        }
        return !buffer.hasRemaining();
    }

    @Override
    public long getCurrentPosition(boolean sourceEnded) {
        if (track == null) return Long.MIN_VALUE;
        long playedUs = AudioTime.framesToDuration(format.sampleRate, framesPlayed());
        return startMediaTimeUs + (long) (playedUs * playbackSettings.speed) + outputOffset;
    }

    @Override public boolean hasPendingData() { return track != null && framesWritten > framesPlayed(); }
    @Override public boolean isEnded() { return track == null || (draining && !hasPendingData()); }
    @Override public void drain() { draining = true; }

    @Override
    public void play() {
        if (playing) return;
        playing = true;
        playStartNanos = System.nanoTime();
        if (track != null) track.play();
    }

    @Override
    public void pause() {
        if (!playing) return;
        framesPlayedBefore = framesPlayed();
        playing = false;
        if (track != null) track.pause();
    }

    @Override
    public void flush() {
        if (pendingFormat != null) {
            format = pendingFormat;
            pendingFormat = null;
        }
        if (track != null) {
            track.pause();
            track.flush();
            track.release();
            track = null;
        }
        framesWritten = 0;
        framesPlayedBefore = 0;
        draining = false;
    }

    @Override
    public void reset() {
        flush();
        format = null;
    }

    @Override public void release() { reset(); }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
        if (track != null) track.setVolume(volume);
    }

    @Override
    public void setPreferredDevice(AudioDeviceInfo device) {
        preferredDevice = device;
        if (track != null) track.setPreferredDevice(device);
    }

    @Override
    public long getBufferDuration() {
        return format == null ? -9223372036854775807L : AudioTime.framesToDuration(format.sampleRate, bufferFrames);
    }

    @Override
    public OutputInfo getOutputInfo() {
        OutputInfo info = new OutputInfo();
        if (format != null) {
            info.sampleRate = format.sampleRate;
            info.channelCount = format.channelCount;
            info.encoding = format.encoding;
        }
        return info;
    }

    @Override
    public int getSupportLevel(Format format) {
        // 2 = supported directly, 0 = not supported (Media3's SINK_FORMAT_* values).
        return supportsFormat(format) ? 2 : 0;
    }

    @Override public FormatCapabilities getCapabilities(Format format) { return FormatCapabilities.DEFAULT_UNSUPPORTED; }
    @Override public PlaybackSettings getPlaybackSettings() { return playbackSettings; }
    /**
     * The settings are only stored, so the track keeps its own rate while getCurrentPosition
     * scales played time by the speed; Media3 time-stretches the audio to match.
     */
    @Override public void setPlaybackSettings(PlaybackSettings settings) { playbackSettings = settings; }
    @Override public void setAttributes(MediaAudioAttributes attributes) { this.attributes = attributes; }
    @Override public void setSessionId(int sessionId) { this.sessionId = sessionId; }
    @Override public void setMonitor(SinkMonitor monitor) { this.monitor = monitor; }
    @Override public void setOutputOffset(long offsetUs) { outputOffset = offsetUs; }
    @Override public void setTimeSource(TimeSource clock) { positionTracker.timeSource = clock; }
    @Override public void requestTimeSync() { timeSyncRequested = true; }
    /**
     * The callback is only stored and none of its events are ever raised here, unlike
     * DefaultAudioSink, which reports to its listener.
     */
    @Override public void setCallback(SinkCallback listener) { callback = listener; }
    @Override public void setOutputMode(int mode) { outputMode = (byte) mode; }

    // Discontinuities, silence skipping, effects, tunneling, offload padding and output listeners have no part in this sink.
    @Override public void handleDiscontinuity() {}
    @Override public void setSkipSilence(boolean enabled) {}
    @Override public void setEffectInfo(EffectInfo info) {}
    @Override public void disableTunneling() {}
    @Override public void setOutputListener(OutputListener listener) {}
    @Override public void setTunnelingId(int tunnelingId) {}
    @Override public void setDelayPadding(int delayInFrames, int paddingInFrames) {}
}
