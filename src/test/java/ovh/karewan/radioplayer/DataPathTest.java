/*
 * Follows audio from the network into the player. It uses a real LocalRadioServer for a full
 * station play, and a MockWebServer whose answers a test can script through a queue or a
 * path-based function. Every request other than the station list is recorded, so tests can count
 * reconnects and duration searches, and all PCM any AudioTrack receives is collected in played.
 * Besides whole-service plays, the tests read the ICY data source directly across a cut connection
 * and a lost network, and resolve playlists through the service. They also check clipping and
 * chunk-table joining on their own; other test classes reuse await and play.
 */
package ovh.karewan.radioplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Network;
import android.net.Uri;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import mockwebserver3.SocketEffect;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;
import ovh.karewan.radioplayer.playback.PlaybackService;
import server.LocalRadioServer;
import unnamed.ChunkTable;
import unnamed.ClippingSampleStream;
import unnamed.ClippingState;
import unnamed.DataSpec;
import unnamed.DecoderInputBuffer;
import unnamed.Format;
import unnamed.FormatHolder;
import unnamed.IcyDataSource;
import unnamed.MediaItem;
import unnamed.NetworkMonitor;
import unnamed.SampleStream;
import unnamed.SampleTableBuilder;
import unnamed.SessionMediaItem;

@RunWith(RobolectricTestRunner.class)
public class DataPathTest {
    final MockWebServer server = new MockWebServer();
    // The station list for the app, the rest from answer; those requests are kept.
    final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Responses handed out in order by the default answer; poll gives null once the queue is
     * empty.
     */
    final Deque<MockResponse> queue = new ConcurrentLinkedDeque<>();
    /**
     * Replaced in tests that answer by path instead of by order.
     */
    Function<String, MockResponse> answer = path -> queue.poll();
    /**
     * Every byte any track receives, in arrival order. It is guarded by its own lock because the
     * listener writes from the audio side while the test reads.
     */
    final ByteArrayOutputStream played = new ByteArrayOutputStream();
    final ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> {
        synchronized (played) {
            played.write(data, 0, data.length);
        }
    };

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getUrl().encodedPath();
                // The station list is answered for every caller and kept out of requests, so the
                // counts only see streams and files.
                if (path.endsWith("stations.json")) return new MockResponse.Builder().body(LocalRadioServer.stationList()).build();
                requests.add(request);
                return answer.apply(path);
            }
        });
        server.start();
        System.setProperty("radioplayer.server", server.url("/").toString());
        ShadowAudioTrack.addAudioDataListener(listener);
    }

    @After
    public void stop() {
        ShadowAudioTrack.removeAudioDataListener(listener);
        server.close();
    }

    static PlaybackService service() {
        return Robolectric.buildService(PlaybackService.class).create().get();
    }

    /**
     * Idles the main looper each round so posted player and session callbacks run. It allows up to
     * 200 rounds of 25 ms (about 5 s), then asserts with what as the message.
     */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Sets one item at index 0, position 0, then prepares and plays; the same steps replay an
     * item.
     */
    static void play(PlaybackService service, SessionMediaItem item) {
        service.exoPlayer.setMediaItems(List.of(item), 0, 0);
        service.exoPlayer.prepare();
        service.exoPlayer.play();
    }

    byte[] played() {
        synchronized (played) {
            return played.toByteArray();
        }
    }

    @Test
    public void stationPlaysItsIcyStreamAndReportsItsTitle() throws Exception {
        // Points the app at the local radio server before the service is built, overriding the
        // mock server set in start.
        try (LocalRadioServer radio = new LocalRadioServer(0)) {
            System.setProperty("radioplayer.server", radio.url());
            PlaybackService service = service();
            MediaItem station = service.repository.loadAll().get(0);
            play(service, service.tree.toPlayable(station, station.streamUrl));
            // Waits for the ICY title and at least 8000 bytes: 2000 frames of 16-bit stereo, the
            // amount checked below.
            await("plays with its title", () -> service.exoPlayer.playbackState == 3 && "Jazz Cafe".equals(service.exoPlayer.title) && played().length >= 8000);
            // The tone's PCM after the WAV header, as the server makes it.
            ByteBuffer pcm = ByteBuffer.wrap(played()).order(ByteOrder.LITTLE_ENDIAN);
            double step = 2 * Math.PI * 440 / 44100;
            // Frame i's left sample must equal 8000 · sin(2π · 440 · i / 44100), truncated to a
            // short, so the bytes arrive unchanged and in order.
            for (int i = 0; i < 2000; i++) assertEquals((short) (Math.sin(i * step) * 8000), pcm.getShort(i * 4));
            service.exoPlayer.stop();
        }
    }

    /**
     * Random bytes with a fixed seed are the same every run and have no pattern, so a repeated or
     * skipped span cannot pass.
     */
    static final byte[] STREAM = new byte[120_000];

    static {
        new Random(7).nextBytes(STREAM);
    }

    static Buffer part(int from, int to) {
        return new Buffer().write(STREAM, from, to - from);
    }

    // The first answer is cut half-way; a live server's next answer starts earlier than where the cut was.
    IcyDataSource openCutStream() throws Exception {
        // The first answer is bytes 0..80,000 in 4 KiB chunks, after which the connection is shut.
        queue.add(new MockResponse.Builder().chunkedBody(part(0, 80_000), 4096).onResponseBody(SocketEffect.ShutdownConnection.INSTANCE).build());
        // The second answer starts at byte 10,000, so 70,000 bytes overlap what was already read
        // and must be dropped.
        queue.add(new MockResponse.Builder().chunkedBody(part(10_000, STREAM.length), 4096).build());
        // The source comes from a fresh service, and the spec asks for ICY metadata through its
        // header map.
        IcyDataSource source = service().newStreamSource();
        source.open(new DataSpec(Uri.parse(server.url("/live").toString()), 1, null, Map.of("Icy-MetaData", "1"), 0, -1, null, 0));
        return source;
    }

    /**
     * Reads until exactly STREAM.length bytes have arrived. A read of 0 or less, including end of
     * stream, fails the test, so the resumed stream must run to the last byte.
     */
    static byte[] readAll(IcyDataSource source) throws Exception {
        byte[] out = new byte[STREAM.length];
        for (int n = 0; n < out.length; ) {
            int read = source.read(out, n, out.length - n);
            assertTrue("stream ended", read > 0);
            n += read;
        }
        source.close();
        return out;
    }

    @Test
    public void cutStreamResumesWithoutRepeatedOrLostBytes() throws Exception {
        IcyDataSource source = openCutStream();
        // The output matches STREAM byte for byte with exactly two requests, so one reconnect
        // happened and the overlap was removed. The first recorded request carries no Icy-MetaData
        // header even though the spec asked for metadata.
        assertArrayEquals(STREAM, readAll(source));
        assertEquals(2, requests.size());
        assertEquals(null, requests.get(0).getHeaders().get("Icy-MetaData"));
    }

    @Test
    public void whileTheNetworkIsDownAReconnectWaitsForIt() throws Exception {
        IcyDataSource source = openCutStream();
        NetworkMonitor monitor = source.networkMonitor;
        Network network = monitor.activeNetwork;
        // Reporting the network lost before reading means the reconnect after the cut has to wait.
        monitor.callback.onLost(network);
        byte[][] out = new byte[1][];
        // The reader blocks, so it runs on its own thread, and the one-element array carries its
        // result back. A failure there is rethrown on that thread and leaves out[0] null, which
        // the final check catches.
        Thread reader = new Thread(() -> {
            try {
                out[0] = readAll(source);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        reader.start();
        // After 1.2 s without a network, only the first request has been made.
        Thread.sleep(1200);
        assertEquals("no reconnect without a network", 1, requests.size());
        // The monitor's condition wakes the wait at once, well before its 5 s slice ends.
        monitor.callback.onAvailable(network);
        // join allows 3 s, less than the 5 s slice, so finishing in time shows the callback woke
        // the wait.
        reader.join(3000);
        assertArrayEquals(STREAM, out[0]);
    }

    @Test
    public void plsAndM3uResolveToTheirStreams() throws Exception {
        // 70,000 '#' characters push the stream entry past 64 KiB (65,536 bytes).
        String big = "#EXTM3U\n" + "#".repeat(70_000) + "\nhttp://radio.example/late.mp3\n";
        // Each path gets a content type and a body: a PLS and an M3U that name a stream, the
        // oversized M3U, and audio types whose body merely looks like a URL list.
        answer = path -> {
            String[] a = path.equals("/a.pls") ? new String[] {"audio/x-scpls", "[playlist]\nNumberOfEntries=1\nFile1=http://radio.example/live.mp3\nTitle1=Live\n"}
                    : path.equals("/b.m3u") ? new String[] {"audio/x-mpegurl", "#EXTM3U\n#EXTINF:-1,Live\nhttp://radio.example/live.aac\n"}
                    : path.equals("/big.m3u") ? new String[] {"audio/x-mpegurl", big}
                    : new String[] {path.equals("/c.mp3") ? "audio/mpeg" : "audio/aac", "http://radio.example/not-a-playlist\n"};
            return new MockResponse.Builder().setHeader("Content-Type", a[0]).body(a[1]).build();
        };
        PlaybackService service = service();
        for (String[] c : new String[][] {{"/a.pls", "http://radio.example/live.mp3"}, {"/b.m3u", "http://radio.example/live.aac"},
                {"/c.mp3", null}, {"/d.aac", null}, {"/big.m3u", null}}) {
            MediaItem station = new MediaItem();
            station.id = "5f1a2b3c4d5e6f7081920a1b";
            station.streamUrl = server.url(c[0]).toString();
            // v is a suspend function; runBlocking supplies its continuation k and waits for the
            // resolved item.
            SessionMediaItem item = (SessionMediaItem) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> service.v(station, k));
            // Audio played as it is, and a playlist past 64 KiB, keep the station's own URL.
            assertEquals(c[0], c[1] != null ? c[1] : station.streamUrl, item.uri.toString());
        }
    }

    /** A pack header with its SCR (90 kHz), as ISO 13818-1 lays it out. */
    static void pack(ByteArrayOutputStream out, long scr) {
        out.writeBytes(new byte[] {0, 0, 1, (byte) 0xBA, (byte) (0x44 | (scr >> 27) & 0x38 | (scr >> 28) & 3), (byte) (scr >> 20),
            (byte) (0x04 | (scr >> 12) & 0xF8 | (scr >> 13) & 3), (byte) (scr >> 5), (byte) (0x04 | (scr << 3) & 0xF8), 1, 1, (byte) 0x89, (byte) 0xC3, (byte) 0xF8});
    }

    @Test
    public void mpegPsFileIsSniffedTimedAndReadToItsTrack() throws Exception {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // The expected output is the same samples in little-endian order: 6 packs x 3200 16-bit
        // samples, i.e. 1600 stereo frames (33.3 ms at 48 kHz) per pack.
        ByteBuffer pcm = ByteBuffer.allocate(6 * 6400).order(ByteOrder.LITTLE_ENDIAN);
        for (int p = 0; p < 6; p++) {
            // SCR steps of 3000 ticks at 90 kHz are 33.3 ms, matching each pack's 1600 frames; the
            // first SCR, 90,000, is one second.
            long scr = 90_000 + p * 3000L;
            pack(file, scr);
            // Private stream 1 with a PTS, then DVD LPCM: 48 kHz stereo 16-bit, big-endian.
            int length = 3 + 5 + 7 + 6400;
            // The length counts everything after the length field, ending with the 6400 sample
            // bytes.
            file.writeBytes(new byte[] {0, 0, 1, (byte) 0xBD, (byte) (length >> 8), (byte) length, (byte) 0x80, (byte) 0x80, 5,
                (byte) (0x21 | (scr >> 29) & 0x0E), (byte) (scr >> 22), (byte) (1 | (scr >> 14) & 0xFE), (byte) (scr >> 7), (byte) (1 | (scr << 1) & 0xFE),
                (byte) 0xA0, 1, 0, 4, 0, 0x01, (byte) 0x80});
            // Samples go big-endian into the file and little-endian into pcm, so the match below
            // shows the player swapped the byte order. (p * 3200 + i) * 7 varies from sample to
            // sample, so misplaced samples show.
            for (int i = 0; i < 3200; i++) {
                short sample = (short) ((p * 3200 + i) * 7);
                pcm.putShort(sample);
                file.write(sample >> 8);
                file.write(sample);
            }
        }
        byte[] bytes = file.toByteArray();
        answer = path -> new MockResponse.Builder().setHeader("Content-Type", "video/mp2p").body(new Buffer().write(bytes)).build();
        PlaybackService service = service();
        SessionMediaItem item = new SessionMediaItem();
        item.uri = Uri.parse(server.url("/a.mpg").toString());
        play(service, item);
        // The mock answers every request with the whole file, whatever range it asks for.
        await("ended", () -> service.exoPlayer.playbackState == 4);
        // From the first SCR (1 s) to the last (1 s + 5 x 3000 / 90 kHz).
        assertEquals(105_000L * 1_000_000 / 90_000 - 1_000_000, service.exoPlayer.durationUs);
        // Arrays.equals over the whole output: every sample is played once, in order, with nothing
        // else written.
        assertTrue("PCM of the private stream", Arrays.equals(pcm.array(), played()));
        // The duration search reads the file's end, then its start again.
        assertEquals(3, requests.size());
    }

    @Test
    public void aClipDropsTheGaplessTrimOfTheEdgeItCuts() {
        for (boolean atStart : new boolean[] {true, false}) {
            // Each pass clips one edge only: a start at 1 s, or an end at 5 s.
            ClippingSampleStream stream = new ClippingSampleStream();
            stream.clipping = new ClippingState();
            if (atStart) stream.clipping.startUs = 1_000_000; else stream.clipping.endUs = 5_000_000;
            // Upstream answers every read with a format carrying 576 frames of encoder delay and
            // 1000 of padding, and returns -5, which the clipping stream must pass through.
            stream.upstream = new SampleStream() {
                public void maybeThrowError() {}
                public int skipData(long positionUs) { return 0; }
                public boolean isReady() { return true; }
                public int getFlags() { return 0; }
                public int readData(FormatHolder holder, DecoderInputBuffer buffer, int readFlags) {
                    Format format = new Format();
                    format.encoderDelay = 576;
                    format.encoderPadding = 1000;
                    holder.format = format;
                    return -5;
                }
            };
            FormatHolder holder = new FormatHolder();
            assertEquals(-5, stream.readData(holder, new DecoderInputBuffer(), 0));
            // A start clip cuts the encoder delay away, an end clip the padding.
            assertEquals(atStart ? 0 : 576, ((Format) holder.format).encoderDelay);
            assertEquals(atStart ? 1000 : 0, ((Format) holder.format).encoderPadding);
        }
    }

    @Test
    public void chunkTablesJoinInTheOrderAddedOnePerStartTime() {
        // The first array of each ChunkTable is read back as sizes and the last as times.
        SampleTableBuilder builder = new SampleTableBuilder((byte) 1);
        builder.addEntry(new ChunkTable(new int[] {10, 20}, new long[] {0, 10}, new long[] {5, 5}, new long[] {100, 105}));
        builder.addEntry(new ChunkTable(new int[] {30}, new long[] {30}, new long[] {5}, new long[] {0}));
        // This entry's start time of 100 repeats the first entry's, so it is dropped. The second
        // entry stays after the first even though its time 0 is earlier, so tables join in the
        // order added, not sorted.
        builder.addEntry(new ChunkTable(new int[] {99}, new long[] {99}, new long[] {9}, new long[] {100}));
        ChunkTable table = builder.build();
        assertArrayEquals(new int[] {10, 20, 30}, table.sizes);
        assertArrayEquals(new long[] {100, 105, 0}, table.times);
    }
}
