// Stands in for Media3 androidx.media3.exoplayer.audio.AudioSink, under the names ResamplingAudioSink implements.
package unnamed;

import android.media.AudioDeviceInfo;
import java.nio.ByteBuffer;

public interface AudioDataSink {
    long getCurrentPosition(boolean sourceEnded);
    void handleDiscontinuity();
    void setMonitor(SinkMonitor monitor);
    void setAttributes(MediaAudioAttributes attributes);
    void setOutputOffset(long offsetUs);
    void setSkipSilence(boolean enabled);
    void setTimeSource(TimeSource clock);
    void requestTimeSync();
    void setCallback(SinkCallback listener);
    void release();
    boolean isEnded();
    void play();
    void pause();
    void flush();
    PlaybackSettings getPlaybackSettings();
    void setPlaybackSettings(PlaybackSettings settings);
    void setVolume(float volume);
    boolean supportsFormat(Format format);
    void setEffectInfo(EffectInfo info);
    void configure(SinkConfig config) throws ConfigureException;
    void disableTunneling();
    void drain();
    boolean hasPendingData();
    boolean handleBuffer(int encodedAccessUnitCount, long presentationTimeUs, ByteBuffer buffer);
    OutputInfo getOutputInfo();
    void reset();
    void setOutputListener(OutputListener listener);
    void setPreferredDevice(AudioDeviceInfo device);
    void setSessionId(int sessionId);
    void setTunnelingId(int tunnelingId);
    long getBufferDuration();
    void setDelayPadding(int delayInFrames, int paddingInFrames);
    int getSupportLevel(Format format);
    FormatCapabilities getCapabilities(Format format);
    void setOutputMode(int mode);
}
