/*
 * Drives the app's audio output through Robolectric's AudioTrack shadow, recording each track's
 * format and written bytes with a registered data listener. Some tests build a ResamplingAudioSink
 * by hand and feed it generated stereo tones to check resampling, format switches, flush and
 * drain. Others start a PlaybackService and stream WAV audio from a MockWebServer to see volume,
 * mute and USB changes reach the track. USB DAC behaviour runs through an AudioManager subclass
 * whose mixer options and preferred setting the tests control. The listener is removed, and any
 * playing service stopped, after every test.
 */
package ovh.karewan.radioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioMixerAttributes;
import android.media.AudioTrack;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioManager;
import mockwebserver3.MockWebServer;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

import ovh.karewan.radioplayer.playback.PlaybackService;
import unnamed.ControllerCore;
import unnamed.Format;
import unnamed.FormatPredicate;
import unnamed.PcmConverter;
import unnamed.PcmResampler;
import unnamed.PlatformAudioSink;
import unnamed.RateSelector;
import unnamed.ResamplingAudioSink;
import unnamed.SinkConfig;
import unnamed.UsbMixerController;
import unnamed.UsbOutputMode;
import unnamed.SessionMediaItem;

@RunWith(RobolectricTestRunner.class)
public class AudioOutputTest {
    /** What each AudioTrack was given, in order. */
    final List<AudioTrack> tracks = new CopyOnWriteArrayList<>();
    /**
     * Parallel to tracks: written.get(i) holds every byte the i-th track received.
     */
    final List<ByteArrayOutputStream> written = new CopyOnWriteArrayList<>();
    /**
     * formats.get(i) is the format the i-th track was first written with.
     */
    final List<AudioFormat> formats = new CopyOnWriteArrayList<>();
    /**
     * Runs on whichever thread writes audio. A track is registered at its first write, so index
     * order is the order in which tracks first received data.
     */
    final ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> {
        if (!tracks.contains(track)) {
            tracks.add(track);
            written.add(new ByteArrayOutputStream());
            formats.add(format);
        }
        written.get(tracks.indexOf(track)).write(data, 0, data.length);
    };

    @Before
    public void listen() {
        // Registration is static on the shadow, so it must be undone in unlisten; otherwise later
        // tests would record into this instance.
        ShadowAudioTrack.addAudioDataListener(listener);
    }

    // A service whose player plays a stream; stopped after the test.
    PlaybackService playing;

    @After
    public void unlisten() {
        // Stops this test's player first so its audio ends before the listener is removed.
        if (playing != null) playing.exoPlayer.stop();
        // Removing the listener keeps later tests from recording into this instance.
        ShadowAudioTrack.removeAudioDataListener(listener);
    }

    /**
     * Builds a sink with a real platform sink, resampler and converter. rate picks the output
     * sample rate for a format, and to16Bit decides whether output is turned into 16-bit. With f
     * -> false, resampled output stays float; input that needs no resampling keeps its own
     * encoding, as the format-change test shows.
     */
    static ResamplingAudioSink sink(RateSelector rate, FormatPredicate to16Bit) {
        ResamplingAudioSink sink = new ResamplingAudioSink();
        sink.sink = new PlatformAudioSink();
        sink.rateSelector = rate;
        sink.to16BitPredicate = to16Bit;
        sink.resampler = new PcmResampler();
        sink.converter = new PcmConverter();
        return sink;
    }

    /**
     * Stereo raw PCM at the given rate, laid out as tone() writes it; the rest of SinkConfig keeps
     * its defaults.
     */
    static SinkConfig config(int rate) {
        Format format = new Format();
        format.mimeType = "audio/raw";
        format.sampleRate = rate;
        format.channelCount = 2;
        format.encoding = 2;
        SinkConfig config = new SinkConfig();
        config.format = format;
        return config;
    }

    /** Stereo 16-bit sine, both channels alike. */
    static ByteBuffer tone(int rate, int frames, double hz, double level) {
        // Each frame is 4 bytes (two little-endian shorts). For example, 2205 frames at 44.1 kHz
        // last 50 ms, hence the 50_000 µs timestamp of the next buffer. flip leaves the buffer at
        // position 0, ready to read.
        ByteBuffer pcm = ByteBuffer.allocateDirect(frames * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < frames; i++) {
            short s = (short) Math.round(level * 32767 * Math.sin(2 * Math.PI * hz * i / rate));
            pcm.putShort(s).putShort(s);
        }
        pcm.flip();
        return pcm;
    }

    /** Channel 0 of interleaved stereo float. */
    static float[] left(byte[] bytes) {
        // Float stereo frames are 8 bytes, so frame i's left sample is the float at byte i * 8; a
        // trailing partial frame is ignored.
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        float[] out = new float[bytes.length / 8];
        for (int i = 0; i < out.length; i++) out[i] = b.getFloat(i * 8);
        return out;
    }

    /**
     * handleBuffer returns false while the sink cannot take the buffer yet. Retrying 200 times, 5
     * ms apart, allows about 1 s before giving up with false.
     */
    static boolean writeAll(ResamplingAudioSink sink, long timeUs, ByteBuffer pcm) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (sink.handleBuffer(1, timeUs, pcm)) return true;
            Thread.sleep(5);
        }
        return false;
    }

    @Test
    public void pcmAt44100ComesOutAt48000WithTheSameTone() throws Exception {
        // Two back-to-back 50 ms buffers at 44.1 kHz. drain pushes out what the resampler still
        // holds, so the track receives the whole 0.1 s.
        ResamplingAudioSink sink = sink(f -> 48000, f -> false);
        sink.configure(config(44100));
        assertTrue(writeAll(sink, 0, tone(44100, 2205, 1000, 0.5)));
        assertTrue(writeAll(sink, 50_000, tone(44100, 2205, 1000, 0.5)));
        sink.drain();

        assertEquals(1, tracks.size());
        assertEquals(48000, formats.get(0).getSampleRate());
        assertEquals(AudioFormat.ENCODING_PCM_FLOAT, formats.get(0).getEncoding());
        float[] out = left(written.get(0).toByteArray());
        // 4410 frames at 44.1 kHz last 0.1 s: 4800 frames at 48 kHz.
        assertEquals(4800, out.length);
        int crossings = 0;
        float peak = 0;
        // Skips the first 101 and the last 100 frames to keep the filter's start and end out of
        // the count, leaving 4599 frame steps between 101 and 4699.
        for (int i = 101; i < 4700; i++) {
            if ((out[i - 1] < 0) != (out[i] < 0)) crossings++;
            peak = Math.max(peak, Math.abs(out[i]));
        }
        // A sine crosses zero twice per cycle. About 192 crossings over 4599 / 48000 ≈ 0.0958 s
        // give 192 / 2 / 0.0958 ≈ 1002 Hz, within 10 Hz of 1000.
        double hz = crossings / 2.0 / (4599 / 48000.0);
        assertEquals(1000, hz, 10);
        // Float output is scaled to ±1, so the 0.5-level tone peaks near 0.5.
        assertEquals(0.5, peak, 0.02);
    }

    @Test
    public void formatChangeWaitsUntilEarlierOutputHasDrained() throws Exception {
        // 8820 frames at 44.1 kHz are 200 ms, which the sink turns into 9600 frames at 48 kHz;
        // play() lets the track start consuming them.
        ResamplingAudioSink sink = sink(f -> 48000, f -> false);
        sink.configure(config(44100));
        sink.play();
        assertTrue(writeAll(sink, 0, tone(44100, 8820, 1000, 0.5)));
        // 48 kHz input needs no resampling: the new format waits while 200 ms are still to play.
        sink.configure(config(48000));
        // While output is still queued, configure only records the new format.
        assertNotNull(sink.pendingConfig);
        ByteBuffer next = tone(48000, 480, 1000, 0.5);
        // The first try is refused at once, and only the old track exists.
        assertFalse(sink.handleBuffer(1, 200_000, next));
        assertEquals(1, tracks.size());
        // The retries wait until the old track has played out. Then the pending format is applied
        // and this buffer goes to a new track.
        assertTrue(writeAll(sink, 200_000, next));

        // The old track got all of its 9600 frames, tail included, before the new one started.
        assertEquals(2, tracks.size());
        // The old track holds 9600 frames of float stereo at 8 bytes each. The new one holds 480
        // frames at 4 bytes each, since 48 kHz input is passed on as 16-bit.
        assertEquals(9600 * 8, written.get(0).size());
        assertEquals(AudioFormat.ENCODING_PCM_16BIT, formats.get(1).getEncoding());
        assertEquals(480 * 4, written.get(1).size());
    }

    @Test
    public void usbDacModeAndAVolumeChangeReachItsMixer() throws Exception {
        // A USB device offering a 44.1 kHz float mixer and a 48 kHz 16-bit mixer. The service's
        // USB controller gets the DAC as its audio manager before the sink is built.
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_DEVICE).build();
        AudioMixerAttributes at44 = mixer(44100, AudioFormat.ENCODING_PCM_FLOAT, AudioMixerAttributes.MIXER_BEHAVIOR_DEFAULT);
        AudioMixerAttributes at48 = mixer(48000, AudioFormat.ENCODING_PCM_16BIT, AudioMixerAttributes.MIXER_BEHAVIOR_DEFAULT);
        Dac dac = new Dac(RuntimeEnvironment.getApplication(), device, List.of(at44, at48));
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        service.usb.audioManager = dac;

        // The player's sink asks the DAC's mixer for the stream's rate and plays to it.
        ResamplingAudioSink sink = service.newAudioSink();
        sink.configure(config(48000));
        assertTrue(writeAll(sink, 0, tone(48000, 480, 1000, 0.5)));
        // The 48 kHz stream picks the 48 kHz option by identity, with NATIVE mode for a
        // default-behaviour mixer, and the track opens at that rate and encoding.
        assertSame(at48, dac.preferred);
        assertEquals(UsbOutputMode.NATIVE, service.usb.output.mode);
        assertEquals(48000, formats.get(0).getSampleRate());
        assertEquals(AudioFormat.ENCODING_PCM_16BIT, formats.get(0).getEncoding());
        // AudioTrack offers no volume getter, so the left-channel volume is read from its private
        // field by reflection.
        sink.setVolume(0.25f);
        assertEquals(0.25f, (float) ReflectionHelpers.getField(tracks.get(0), "mLeftVolume"), 0f);
    }

    /** Plays 20 s of a 48 kHz station through the service's player. */
    MockWebServer play(PlaybackService service) throws Exception {
        // Stored so that unlisten stops this service's player.
        playing = service;
        MockWebServer server = new MockWebServer();
        // Two responses are queued: one for the first play and one for a replay of the same item,
        // as the mute test does. The caller closes the returned server.
        server.enqueue(MainScreenTest.wav(48000, 20).build());
        server.enqueue(MainScreenTest.wav(48000, 20).build());
        server.start();
        SessionMediaItem item = new SessionMediaItem();
        item.uri = Uri.parse(server.url("/live").toString());
        DataPathTest.play(service, item);
        return server;
    }

    static float volume(AudioTrack track) {
        return ReflectionHelpers.getField(track, "mLeftVolume");
    }

    @Test
    public void aDacRemovedOrAddedMidStreamRepicksTheOutput() throws Exception {
        // Only the DAC's 48 kHz option exists, so every pick must land on it.
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_DEVICE).build();
        AudioMixerAttributes at48 = mixer(48000, AudioFormat.ENCODING_PCM_16BIT, AudioMixerAttributes.MIXER_BEHAVIOR_DEFAULT);
        Dac dac = new Dac(RuntimeEnvironment.getApplication(), device, List.of(at48));
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        service.usb.audioManager = dac;
        ShadowAudioManager outputs = Shadows.shadowOf((AudioManager) service.getSystemService(Context.AUDIO_SERVICE));
        // The device is added without notifying device callbacks, so the first choice comes from
        // the controller's own lookup when playback starts.
        outputs.addOutputDevice(device, false);
        try (MockWebServer server = play(service)) {
            DataPathTest.await("the DAC plays", () -> dac.preferred == at48 && !tracks.isEmpty());
            // Dac.device is cleared before the removal callback fires, so the controller's lookup
            // then finds no device.
            dac.device = null;
            outputs.removeOutputDevice(device, true);
            // await idles the main looper, where device callbacks run, until the preference and
            // mode follow.
            DataPathTest.await("the DAC's mixer cleared", () -> dac.preferred == null && service.usb.output.mode == UsbOutputMode.NONE);
            // The device is set back before the add callback, the reverse order of the removal.
            dac.device = device;
            outputs.addOutputDevice(device, true);
            DataPathTest.await("the DAC's mixer set again", () -> dac.preferred == at48 && service.usb.output.mode == UsbOutputMode.NATIVE);
        }
    }

    @Test
    public void aVolumeAndAMuteSetThroughTheSessionReachTheTrack() throws Exception {
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        // Volume requests go through a connected controller and the media session rather than
        // straight to the player.
        ControllerCore controller = new ControllerCore(service);
        controller.connect(service);
        try (MockWebServer server = play(service)) {
            DataPathTest.await("plays", () -> !tracks.isEmpty());
            // The third argument is 0 here to set the volume; 1 and 2 below mute and unmute, as
            // the awaited states show.
            controller.session.adjustVolume(controller.info, 0.25f, 0);
            DataPathTest.await("volume set", () -> volume(tracks.get(0)) == 0.25f);
            // The session's reported player state carries the same volume.
            assertEquals(0.25f, service.session.state.buildPlayerState().values.volume, 0f);
            controller.session.adjustVolume(controller.info, 0f, 1);
            DataPathTest.await("muted", () -> volume(tracks.get(0)) == 0f);
            // The next station starts muted; unmuting gives back the volume set before.
            DataPathTest.play(service, service.exoPlayer.currentMediaItem);
            // Replaying the current item builds a second track, fed by the second queued WAV
            // response.
            DataPathTest.await("next station", () -> tracks.size() == 2);
            // The mute survives the new track, and unmuting then restores 0.25 rather than full
            // volume.
            assertEquals(0f, volume(tracks.get(1)), 0f);
            controller.session.adjustVolume(controller.info, 0f, 2);
            DataPathTest.await("unmuted", () -> volume(tracks.get(1)) == 0.25f);
        }
    }

    @Test
    public void usbMixerPrefersBitPerfectAndClearsWhenTheDacGoes() {
        // Two 96 kHz options: a mixed float one and a bit-perfect 16-bit one. Passing true lets
        // the controller take the bit-perfect one; with false it takes the mixed one, as the later
        // calls show.
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_HEADSET).build();
        AudioMixerAttributes mixed = mixer(96000, AudioFormat.ENCODING_PCM_FLOAT, AudioMixerAttributes.MIXER_BEHAVIOR_DEFAULT);
        AudioMixerAttributes exact = mixer(96000, AudioFormat.ENCODING_PCM_16BIT, AudioMixerAttributes.MIXER_BEHAVIOR_BIT_PERFECT);
        Dac dac = new Dac(RuntimeEnvironment.getApplication(), device, List.of(mixed, exact));
        UsbMixerController usb = usb(dac);
        // The output record keeps the applied mode and rate.
        assertTrue(usb.applyMixerAttributes(96000, true));
        assertSame(exact, dac.preferred);
        assertEquals(UsbOutputMode.BIT_PERFECT, usb.output.mode);
        assertEquals(96000, usb.output.sampleRate);
        // No option at the stream's rate: the preference is cleared.
        assertFalse(usb.applyMixerAttributes(44100, true));
        assertNull(dac.preferred);
        assertEquals(UsbOutputMode.NONE, usb.output.mode);
        // The platform refusing, then the DAC unplugged, leave nothing set.
        dac.refuse = true;
        // The Dac throws while refuse is set, and applyMixerAttributes reports false instead of
        // passing the exception on.
        assertFalse(usb.applyMixerAttributes(96000, false));
        dac.refuse = false;
        assertTrue(usb.applyMixerAttributes(96000, false));
        assertSame(mixed, dac.preferred);
        // With no device reported, the controller clears the preference and drops its active
        // device.
        dac.device = null;
        assertFalse(usb.applyMixerAttributes(96000, false));
        assertNull(dac.preferred);
        assertNull(usb.activeDevice);
    }

    @Test
    public void flushClearsHistoryAndDrainFlushesTheTail() throws Exception {
        // One 50 ms buffer becomes 2400 frames at 48 kHz once resampled.
        ResamplingAudioSink sink = sink(f -> 48000, f -> false);
        sink.configure(config(44100));
        assertTrue(writeAll(sink, 0, tone(44100, 2205, 1000, 0.5)));
        // Before drain, fewer than 2400 frames arrive because the resampler holds back frames it
        // still needs, and the sink is not ended. drain then brings the total to exactly 2400.
        int held = written.get(0).size() / 8;
        assertTrue("held back " + held, held < 2400);
        assertFalse(sink.isEnded());
        sink.drain();
        assertEquals(2400 * 8, written.get(0).size());

        // A loud tone cut by a flush leaves nothing in what follows.
        assertTrue(writeAll(sink, 50_000, tone(44100, 2205, 1000, 0.9)));
        // flush drops the queued output and the resampler's history of the loud tone.
        sink.flush();
        // Silence restarting at time 0 must come out as 2400 zeros on the latest track; any
        // leftover of the 0.9 tone would exceed the 1e-6 tolerance.
        assertTrue(writeAll(sink, 0, tone(44100, 2205, 1000, 0)));
        sink.drain();
        float[] after = left(written.get(tracks.size() - 1).toByteArray());
        assertEquals(2, tracks.size());
        assertEquals(2400, after.length);
        for (float v : after) assertEquals(0f, v, 1e-6f);
    }

    /**
     * A stereo mixer option with the given rate, encoding and behaviour, in the form the Dac
     * offers them.
     */
    static AudioMixerAttributes mixer(int rate, int encoding, int behavior) {
        AudioFormat format = new AudioFormat.Builder().setSampleRate(rate).setEncoding(encoding)
                .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build();
        return new AudioMixerAttributes.Builder(format).setMixerBehavior(behavior).build();
    }

    /**
     * A controller with no service behind it, using media-usage attributes and talking straight to
     * the given manager.
     */
    static UsbMixerController usb(AudioManager manager) {
        UsbMixerController usb = new UsbMixerController();
        usb.audioManager = manager;
        usb.attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build();
        return usb;
    }

    /** A stand-in USB DAC behind the audio manager: its mixer options and the preference set on it. */
    static final class Dac extends AudioManager {
        /**
         * Null means unplugged: no device comes back for the attributes.
         */
        AudioDeviceInfo device;
        /**
         * Returned for any device asked about, in the order given.
         */
        final List<AudioMixerAttributes> options;
        /**
         * The last preference set, or null after a clear; the tests compare it by identity.
         */
        AudioMixerAttributes preferred;
        /**
         * While true, setPreferredMixerAttributes throws IllegalStateException.
         */
        boolean refuse;

        Dac(Context context, AudioDeviceInfo device, List<AudioMixerAttributes> options) {
            super(context);
            this.device = device;
            this.options = options;
        }

        @Override
        public List<AudioDeviceInfo> getAudioDevicesForAttributes(AudioAttributes attributes) {
            return device == null ? List.of() : List.of(device);
        }

        @Override
        public List<AudioMixerAttributes> getSupportedMixerAttributes(AudioDeviceInfo info) {
            return options;
        }

        @Override
        public boolean setPreferredMixerAttributes(AudioAttributes attributes, AudioDeviceInfo info, AudioMixerAttributes mixer) {
            if (refuse) throw new IllegalStateException("refused");
            preferred = mixer;
            return true;
        }

        @Override
        public boolean clearPreferredMixerAttributes(AudioAttributes attributes, AudioDeviceInfo info) {
            preferred = null;
            return true;
        }
    }
}
