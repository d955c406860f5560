/*
 * Checks how station logos are fetched, stored, swept and turned into artwork, against a
 * MockWebServer that answers as the station server. Each test starts a fresh server whose
 * dispatcher counts requests per path in hits, so a test can prove a logo was downloaded once or
 * never. The app is pointed at that server through a system property before its ArtworkSource is
 * fetched from the container. Helpers load the station list and wait for its background sweep,
 * open artwork through the content resolver, and paint plain PNGs in memory for the dispatcher and
 * the palette checks.
 */
package ovh.karewan.radioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okio.Buffer;
import server.LocalRadioServer;
import unnamed.AppContainerProvider;
import unnamed.ArtworkSource;
import unnamed.ByteUtils;
import unnamed.CachedImage;
import unnamed.ImageCache;
import unnamed.LogoPalette;
import unnamed.StationRepository;

/** Station logos and the artwork provider, in Robolectric's default (legacy) graphics: decoding is real, canvas drawing is not, so rendered pixels are not checked. */
@RunWith(RobolectricTestRunner.class)
public class ArtworkTest {
    /**
     * The first station of the shared list, so its logo is one the app knows once the list is
     * loaded.
     */
    static final String ID = LocalRadioServer.STATIONS[0][0];
    final MockWebServer server = new MockWebServer();
    /**
     * Requests per path with the API prefix removed, e.g. "logos/<ID>.png" -> 1. It is a
     * concurrent map because the dispatcher runs on server threads while the test reads it.
     */
    final Map<String, Integer> hits = new ConcurrentHashMap<>();
    RadioApp app;
    ArtworkSource source;

    @Before
    public void serve() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Stripping the prefix gives keys like "stations.json" and "logos/big.png", which
                // both the switch and the hit checks use.
                String name = request.getUrl().encodedPath().replace("/radio_player/v2/", "");
                hits.merge(name, 1, Integer::sum);
                MockResponse.Builder response = new MockResponse.Builder();
                // stations.json gets the shared list. big.png is an 8 x 8 PNG followed by 2 << 20
                // zero bytes, exactly 2 MiB, so the body ends just past the cap; it is sent in 64
                // KiB (1 << 16) chunks.
                switch (name) {
                    case "stations.json": return response.body(LocalRadioServer.stationList()).build();
                    // No length given, so only the 2 MiB read cap can refuse it.
                    case "logos/big.png": return response.chunkedBody(new Buffer().write(png(8, 8, -1, false)).write(new byte[2 << 20]), 1 << 16).build();
                    case "logos/text.png": return response.body("<html>not an image</html>").build();
                    // Only a RIFF/WEBP header with no image data; the logo test expects it to be
                    // accepted and stored as sent, unlike the HTML body above.
                    case "logos/anim.webp": return response.body("RIFF\0\0\0\0WEBPVP8 ").build();
                    // Every other logo, the station ones included, is a 64 x 32 opaque blue PNG;
                    // its 2:1 shape is what the image cache test measures.
                    default: return response.body(new Buffer().write(png(64, 32, 0xFF1E88E5, false))).build();
                }
            }
        });
        server.start();
        // Every station-list and logo request in these tests is expected to reach this server
        // through this property.
        System.setProperty("radioplayer.server", server.url("/").toString());
        app = (RadioApp) RuntimeEnvironment.getApplication();
        source = (ArtworkSource) app.container.artworkSource.getValue();
    }

    @After
    public void stop() {
        // Closed after every test, so each test gets a new server on a new port.
        server.close();
    }

    @Test
    public void providerServesA512PngOfTheStationLogo() throws Exception {
        // The 64 x 32 logo comes back as a 512 x 512 PNG (checked by its 8-byte signature), so the
        // provider renders to a fixed square size. Exactly one download was needed.
        loadStations();
        byte[] bytes = open(ID + ".png");
        assertTrue(ByteUtils.startsWith(bytes, 137, 80, 78, 71, 13, 10, 26, 10));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
        assertEquals(512, image.getWidth());
        assertEquals(512, image.getHeight());
        assertEquals(1, (int) hits.get("logos/" + ID + ".png"));
    }

    @Test
    public void secondOpenServesTheCachedFile() throws Exception {
        // Overwriting the cached file after the first open and reading it back shows that the
        // provider serves whatever sits at artwork/<ID>.png, with no new render or download.
        loadStations();
        open(ID + ".png");
        File cached = new File(app.getCacheDir(), "artwork/" + ID + ".png");
        Files.write(cached.toPath(), "cached".getBytes());
        assertEquals("cached", new String(open(ID + ".png")));
        assertEquals(1, (int) hits.get("logos/" + ID + ".png"));
    }

    @Test
    public void errorCasesThrowAsWritten() {
        // Writes are refused with SecurityException. A wrong base name, a wrong extension, the
        // wrong letter case, a subfolder, or an id outside the list each fail with
        // FileNotFoundException, and none of them triggers a logo request.
        assertThrows(SecurityException.class, () -> app.getContentResolver().openFileDescriptor(uri(ID + ".png"), "rw"));
        for (String name : new String[] {"logo.png", ID + ".jpg", ID.toUpperCase() + ".png", "a/" + ID + ".png", "ffffffffffffffffffffffff.png"})
            assertThrows(name, FileNotFoundException.class, () -> open(name));
        assertNull(hits.get("logos/" + ID + ".png"));
    }

    @Test
    public void cleanupDeletesOnlyUnusedFiles() throws Exception {
        // The logo is named by the writer itself, so the sweep must name it the same way.
        assertNotNull(source.loadLogo(ID + ".png"));
        // Logos live in no-backup storage and rendered artwork lives in the cache, so the sweep
        // covers two folders.
        File logos = new File(app.getNoBackupFilesDir(), "logos"), artwork = new File(app.getCacheDir(), "artwork");
        artwork.mkdirs();
        // One file per case: artwork for a listed station, artwork for an id no station has, and a
        // logo file whose name no current logo has. createNewFile returning true proves none of
        // them existed yet.
        File used = new File(artwork, ID + ".png"), staleArtwork = new File(artwork, "ffffffffffffffffffffffff.png"), staleLogo = new File(logos, "0123abcd");
        for (File file : new File[] {used, staleArtwork, staleLogo}) assertTrue(file.createNewFile());
        // Returns only once the marker and both stale files are gone.
        loadStations(staleArtwork, staleLogo);
        assertTrue(used.exists());
        // The only file left in logos is the one loadLogo wrote above, which the sweep treated as
        // in use.
        assertEquals(1, logos.list().length);
        assertNotNull(source.loadLogo(ID + ".png"));
        // The reload found that kept file, so the count stays at the single download.
        assertEquals(1, (int) hits.get("logos/" + ID + ".png"));
    }

    @Test
    public void logosComeFromAssetsOrCheckedWeeklyDownloads() throws Exception {
        // The placeholder comes from the app's assets without any request. The oversized and
        // non-image downloads give null and leave no file behind, so the logos folder holds only
        // the WebP.
        assertTrue(ByteUtils.startsWith(source.loadLogo("placeholder.png"), 137, 80, 78, 71));
        assertNull(hits.get("logos/placeholder.png"));
        assertNull(source.loadLogo("big.png"));
        assertNull(source.loadLogo("text.png"));
        assertEquals("RIFF", new String(source.loadLogo("anim.webp"), 0, 4));
        File[] files = new File(app.getNoBackupFilesDir(), "logos").listFiles();
        assertEquals(1, files.length);
        source.loadLogo("anim.webp");
        assertEquals(1, (int) hits.get("logos/anim.webp"));
        // A second load within the week was served from disk. Setting the file's time back 8 days
        // (8 x 86,400,000 ms) puts it past a week, so the next load downloads again.
        files[0].setLastModified(System.currentTimeMillis() - 8 * 86400000L);
        source.loadLogo("anim.webp");
        assertEquals(2, (int) hits.get("logos/anim.webp"));
    }

    @Test
    public void paletteFlagsFollowTheLogo() throws Exception {
        // An opaque logo filling its square is marked fill, and not dark. A black mark centred on
        // transparency is not filled and is flagged dark. The same framing in light grey is not
        // dark, so darkness follows the colour of the visible pixels.
        LogoPalette square = source.computePalette("square", png(64, 64, 0xFF1E88E5, false));
        assertTrue(square.fill);
        assertFalse(square.dark);
        // A black mark on transparency is too close to the dark background.
        LogoPalette mark = source.computePalette("mark", png(64, 64, 0xFF000000, true));
        assertFalse(mark.fill);
        assertTrue(mark.dark);
        assertFalse(source.computePalette("light", png(64, 64, 0xFFF0F0F0, true)).dark);
    }

    @Test
    public void imageCacheDecodesAndKeepsTheLogo() {
        // Decoding the 64 x 32 logo into a 40 x 40 box keeps its 2:1 shape, giving 40 x 20. The
        // very same CachedImage is then held in memory under the given key.
        ImageCache cache = AppContainerProvider.from(app).imageCache.getValue();
        CachedImage image = cache.decode(ID + ".png", 40, 40, "key");
        assertEquals(40, image.bitmap.getWidth());
        assertEquals(20, image.bitmap.getHeight());
        assertSame(image, cache.memory.get("key"));
    }

    /** Loads the station list, which sweeps unused files in the background, and waits for the sweep (a marker file goes, then the given files). */
    void loadStations(File... gone) throws Exception {
        // Created before the load under a name the sweep does not keep, so its removal shows the
        // sweep has run; any files passed in are checked after it.
        File marker = new File(app.getCacheDir(), "artwork/marker");
        marker.getParentFile().mkdirs();
        assertTrue(marker.createNewFile());
        // The list has three stations, and loading them is what starts the sweep.
        assertEquals(3, ((StationRepository) app.container.stationRepository.getValue()).loadAll().size());
        // Polls each file up to 100 times, 50 ms apart (about 5 s), and fails naming the file that
        // stayed.
        for (File file : concat(marker, gone))
            for (int i = 0; file.exists(); i++) {
                assertTrue(file + " kept", i < 100);
                Thread.sleep(50);
            }
    }

    /**
     * Puts first ahead of rest: (marker, [a, b]) gives [marker, a, b], and an empty rest gives
     * just [marker].
     */
    static File[] concat(File first, File[] rest) {
        File[] all = new File[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }

    /**
     * The artwork name becomes the path under the provider's authority, so "a/<ID>.png" yields a
     * two-segment path.
     */
    static Uri uri(String name) {
        return Uri.parse("content://ovh.karewan.radioplayer.artwork/" + name);
    }

    byte[] open(String name) throws Exception {
        // The descriptor is closed through the stream: closing the ParcelFileDescriptor needs java.io opened to reflection.
        ParcelFileDescriptor fd = app.getContentResolver().openFileDescriptor(uri(name), "r");
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            // Reads to end of file; the stream's close then releases the descriptor.
            return in.readAllBytes();
        }
    }

    /** A w x h PNG of one colour, or with framed a transparent one with that colour in its middle quarter. */
    static byte[] png(int w, int h, int argb, boolean framed) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        // With framed, only pixels from w/4 up to 3w/4, and likewise in y, are set. For 64 x 64
        // that is 16..47, a 32 x 32 centre; the rest stays 0, which is fully transparent in
        // TYPE_INT_ARGB.
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                if (!framed || (x >= w / 4 && x < w * 3 / 4 && y >= h / 4 && y < h * 3 / 4)) image.setRGB(x, y, argb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            // The IOException is rethrown unchecked, so png() can be called from the dispatcher
            // and from field initialisers without a throws clause.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
