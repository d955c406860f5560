/*
 * Drives MainActivity under Robolectric against a MockWebServer whose dispatcher serves the
 * station list, Jazz Cafe's stream from a queue and one logo, and answers 404 to everything else.
 * Each test reaches the app's container and repository, changes state there or through views found
 * by text, tag or type, then polls with await until the screen catches up. await idles the main
 * looper between short sleeps, because view updates are posted to it while network work runs
 * elsewhere. Playback is simulated either by a created PlaybackService reading real WAV streams,
 * or by writing StatusState values straight into the container.
 */
package ovh.karewan.radioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import mockwebserver3.SocketEffect;
import okio.Buffer;
import org.robolectric.android.controller.ServiceController;
import ovh.karewan.radioplayer.playback.PlaybackService;
import ovh.karewan.radioplayer.ui.MainActivity;
import server.LocalRadioServer;
import unnamed.AppContainer;
import unnamed.MediaItem;
import unnamed.PlaybackState;
import unnamed.SearchCommand;
import unnamed.StationRepository;
import unnamed.StatusState;
import unnamed.StyledTextPaint;

/** The main screen: station list, status card and its buttons, the search intent, the favourites' reorder. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The first column of STATIONS rows 0 to 2: the ids whose titles the tests expect to be Jazz
     * Cafe, Rock Radio and News 24.
     */
    static final String JAZZ = LocalRadioServer.STATIONS[0][0], ROCK = LocalRadioServer.STATIONS[1][0], NEWS = LocalRadioServer.STATIONS[2][0];
    final MockWebServer server = new MockWebServer();
    /**
     * Concurrent, because the dispatcher polls it on the server's threads while the test thread
     * adds to it.
     */
    final Deque<MockResponse> streams = new ConcurrentLinkedDeque<>();
    AppContainer container;
    StationRepository repository;

    @Before
    public void serve() throws Exception {
        // The station list at its path, Jazz Cafe's stream from streams, News 24's logo a black mark on transparency; the rest 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getUrl().encodedPath();
                // Only Jazz Cafe's stream path consumes a queued response. When the queue is
                // empty, stream is null and the request falls through to 404, as Rock Radio's
                // stream always does.
                MockResponse stream = path.endsWith("/streams/" + JAZZ) ? streams.poll() : null;
                return path.equals("/radio_player/v2/stations.json") ? new MockResponse.Builder().body(LocalRadioServer.stationList()).build()
                        : stream != null ? stream
                        : path.endsWith("/logos/" + NEWS + ".png") ? new MockResponse.Builder().body(new Buffer().write(ArtworkTest.png(64, 64, 0xFF000000, true))).build()
                        : new MockResponse.Builder().code(404).build();
            }
        });
        server.start();
        // Must be set before the container's repository or the activity first reads the server
        // address.
        System.setProperty("radioplayer.server", server.url("/").toString());
        container = ((RadioApp) RuntimeEnvironment.getApplication()).container;
        // Both come from the running application, so changes made here are the ones the activity
        // later sees.
        repository = (StationRepository) container.stationRepository.getValue();
    }

    @After
    public void stop() {
        server.close();
    }

    static void await(BooleanSupplier done) throws Exception {
        await(done, 200);
    }

    /**
     * Polls up to tries times, 10 ms apart, so 200 tries is about 2 s plus idle time. The final
     * idle delivers updates posted by the last check, even when done was already true. It never
     * fails itself, and with a condition that stays false it serves as a fixed wait.
     */
    static void await(BooleanSupplier done, int tries) throws Exception {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start and resume. The wait for News 24 makes sure
     * the loaded list has been rendered before the test looks at the screen.
     */
    ActivityController<MainActivity> open(Intent intent) throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        View root = controller.get().getWindow().getDecorView();
        await(() -> AppStart.texts(root).contains("News 24"));
        return controller;
    }

    /**
     * Kept across calls because takeRequest removes each request. Counting only fresh requests
     * would drop fetches already drained by an earlier call inside await.
     */
    final List<String> paths = new ArrayList<>();

    /** How often the station list was fetched (logo requests also reach the server). */
    int listFetches() {
        try {
            // A zero timeout returns null at once when no request is waiting, which ends the
            // drain.
            for (RecordedRequest r; (r = server.takeRequest(0, TimeUnit.SECONDS)) != null; ) paths.add(r.getUrl().encodedPath());
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return java.util.Collections.frequency(paths, "/radio_player/v2/stations.json");
    }

    SearchCommand command() {
        return (SearchCommand) container.playerCommand.getValue();
    }

    static Button button(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText also returns views whose text merely contains the string, ignoring
        // case, so only a Button with exactly this text is accepted.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        throw new AssertionError("no button " + text + " in\n" + AppStart.texts(root));
    }

    static EditText field(View view) {
        // Depth first, children in order before the view itself, so the first EditText in layout
        // order is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    static String status(View root) {
        return ((TextView) root.findViewWithTag("status")).getText().toString();
    }

    @Test
    public void startShowsStationsFavouritesFirstAndTheStatusCard() throws Exception {
        // Toggled before the activity opens, so the first render already shows News 24 as a
        // favourite.
        repository.toggleFavorite(NEWS);
        View root = open(null).get().getWindow().getDecorView();
        String screen = AppStart.texts(root);
        // With no station chosen, the card's title line repeats the app name after the screen
        // title.
        assertTrue(screen, screen.startsWith("Radio Player\nRadio Player\n"));
        assertEquals("Choose a station", status(root));
        int favourites = screen.indexOf("Favorites"), stations = screen.indexOf("Stations");
        // Expected order: the Favorites header, News 24, the Stations header, then the other
        // stations by name.
        assertTrue(screen, favourites > 0 && favourites < screen.indexOf("News 24") && screen.indexOf("News 24") < stations);
        assertTrue(screen, stations < screen.indexOf("Jazz Cafe") && screen.indexOf("Jazz Cafe") < screen.indexOf("Rock Radio"));
        assertEquals("News 24", ((Button) ((ViewGroup) root.findViewWithTag("favorite")).getChildAt(0)).getText().toString());
        assertEquals("Jazz Cafe", ((Button) ((ViewGroup) root.findViewWithTag("station")).getChildAt(0)).getText().toString());
    }

    /** A WAV header (stereo 16-bit at the rate) and the given seconds of silence, sent live (no length). */
    static MockResponse.Builder wav(int rate, double seconds) {
        // Four bytes per frame, for two 16-bit channels. For 2 s at 44100 Hz that is 88200 frames,
        // or 352800 data bytes; the RIFF size field adds 36 for the header after it.
        int bytes = (int) (seconds * rate) * 4;
        Buffer body = new Buffer().writeUtf8("RIFF").writeIntLe(36 + bytes).writeUtf8("WAVEfmt ").writeIntLe(16).writeShortLe(1).writeShortLe(2)
                .writeIntLe(rate).writeIntLe(rate * 4).writeShortLe(4).writeShortLe(16).writeUtf8("data").writeIntLe(bytes).write(new byte[bytes]);
        // Chunks of 17640 bytes hold 4410 frames, 0.1 s at 44.1 kHz, so the body arrives as a live
        // stream without a length.
        return new MockResponse.Builder().chunkedBody(body, 17640);
    }

    @Test
    public void cardShowsThePhasesErrorAndFormatThatThePlayerReports() throws Exception {
        // Created before the activity so a playback session exists for the screen to connect to.
        // It is destroyed at the end of the test.
        ServiceController<PlaybackService> service = Robolectric.buildService(PlaybackService.class).create();
        View root = open(null).get().getWindow().getDecorView();
        // The playlist check's answer, then the stream: slow to answer, cut half-way, reconnected after a while.
        streams.add(wav(44100, 0).build());
        streams.add(wav(44100, 2).headersDelay(500, TimeUnit.MILLISECONDS).onResponseBody(SocketEffect.ShutdownConnection.INSTANCE).build());
        streams.add(wav(44100, 30).headersDelay(1500, TimeUnit.MILLISECONDS).build());
        button(root, "Jazz Cafe").performClick();
        await(() -> status(root).equals("Connecting\u2026"));
        assertEquals("Connecting\u2026", status(root));
        // The format line is derived from the stream's 44100 Hz header, shown as 44.1 kHz.
        await(() -> AppStart.texts(root).contains("Live\nPCM \u00b7 44.1 kHz\n"));
        assertTrue(AppStart.texts(root), AppStart.texts(root).contains("Jazz Cafe\nsmooth\nLive\nPCM \u00b7 44.1 kHz\n"));
        // 400 tries, about 4 s, covers the 500 ms and 1500 ms header delays and the 2 s of audio
        // before the cut.
        await(() -> status(root).equals("Reconnecting\u2026"), 400);
        assertEquals("Reconnecting\u2026", status(root));
        await(() -> status(root).equals("Live"), 400);
        assertEquals("Live", status(root));
        // Rock Radio's stream answers 404: the error as the session maps it for controllers.
        button(root, "Rock Radio").performClick();
        await(() -> status(root).startsWith("Playback failed"));
        assertEquals("Playback failed: Cannot reach the station", status(root));
        service.destroy();
    }

    @Test
    public void darkLogoSitsOnTheLightSquare() throws Exception {
        // Set before opening, so the card shows News 24, whose logo is the opaque black mark on a
        // transparent background.
        repository.setLastStationId(NEWS);
        View root = open(null).get().getWindow().getDecorView();
        ImageView logo = root.findViewWithTag("logo");
        // The logo arrives asynchronously, so the background colour changes to the light grey only
        // after it has loaded and been analysed.
        await(() -> ((GradientDrawable) logo.getBackground()).getColor().getDefaultColor() == 0xFFE8E8E8);
        assertEquals(0xFFE8E8E8, ((GradientDrawable) logo.getBackground()).getColor().getDefaultColor());
        assertEquals(ImageView.ScaleType.FIT_CENTER, logo.getScaleType());
    }

    @Test
    public void searchFieldFindsAsTheSearchIntentDoes() throws Exception {
        View root = open(null).get().getWindow().getDecorView();
        EditText field = field(root);
        // A tag, a word with its accent, every word in any order.
        String[][] cases = {{"classic", "Rock Radio"}, {"caf\u00e9", "Jazz Cafe"}, {"cafe JAZZ", "Jazz Cafe"}};
        for (String[] c : cases) {
            field.setText(c[0]);
            // The list ends with the one matching station row and its empty star, which shows that
            // the search removed every other station.
            await(() -> AppStart.texts(root).endsWith("Stations\n" + c[1] + "\n\u2606\n"));
            assertTrue(c[0] + "\n" + AppStart.texts(root), AppStart.texts(root).endsWith("Stations\n" + c[1] + "\n\u2606\n"));
        }
    }

    @Test
    public void searchIntentPlaysTheMatchingStation() throws Exception {
        Intent search = new Intent("android.media.action.MEDIA_PLAY_FROM_SEARCH").putExtra("query", "rock");
        ActivityController<MainActivity> controller = open(search);
        // The intent is handled asynchronously, so the test waits until a command appears in the
        // container.
        await(() -> command() != null);
        assertEquals(27, command().kind);
        assertEquals(ROCK, command().item.id);
        View root = controller.get().getWindow().getDecorView();
        await(() -> AppStart.texts(root).startsWith("Radio Player\nRock Radio\n"));
        // Playing from search also stores the station as the last one, and the card then shows its
        // title.
        assertEquals(ROCK, repository.lastStationIdState.getValue());
        assertTrue(AppStart.texts(root), AppStart.texts(root).startsWith("Radio Player\nRock Radio\n"));
    }

    @Test
    public void searchFindsByWordsAndTagsFavouritesFirst() throws Exception {
        MainActivity activity = open(null).get();
        // Cases run in order and share state. Before the favourite is set, the empty query gives
        // Jazz Cafe, first by name. The null case sets News 24 as a favourite, so both it and the
        // next empty query give News 24.
        String[][] cases = {{"  CAFE   jazz ", JAZZ}, {"classic", ROCK}, {"", JAZZ}, {null, NEWS}, {"", NEWS}};
        for (String[] c : cases) {
            // The empty and the missing query match every station: a favourite first, else the first by name.
            if (c[0] == null) repository.toggleFavorite(NEWS);
            // Cleared each time, so await waits for this intent's command and not the previous
            // one.
            container.playerCommand.setValue(null);
            Intent intent = new Intent("android.media.action.MEDIA_PLAY_FROM_SEARCH");
            if (c[0] != null) intent.putExtra("query", c[0]);
            activity.onNewIntent(intent);
            await(() -> command() != null);
            assertEquals(c[0], c[1], command().item.id);
        }
        container.playerCommand.setValue(null);
        // Every word must match a station, so classical jazz finds none. The ACTION_VIEW intent is
        // ignored even though it has a query, and the 20-round wait shows that no command arrives
        // late.
        activity.onNewIntent(new Intent("android.media.action.MEDIA_PLAY_FROM_SEARCH").putExtra("query", "classical jazz"));
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW).putExtra("query", "rock"));
        await(() -> false, 20);
        assertNull(command());
    }

    @Test
    public void statusCardButtonsAct() throws Exception {
        ActivityController<MainActivity> controller = open(null);
        MainActivity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        // Both buttons stay disabled until a station has been chosen for the card.
        assertTrue(!button(root, "Play/Stop").isEnabled() && !button(root, "Favourite").isEnabled());
        button(root, "Jazz Cafe").performClick();
        // The station click sets the command synchronously, with no wait needed.
        assertEquals(JAZZ, command().item.id);
        await(() -> button(root, "Play/Stop").isEnabled());

        // Play/stop: idle plays the card's station, active stops.
        container.playerCommand.setValue(null);
        button(root, "Play/Stop").performClick();
        assertEquals(27, command().kind);
        assertEquals(JAZZ, command().item.id);
        // Setting the playback state in the container makes the card treat the player as active
        // without starting a real stream.
        StatusState buffering = new StatusState();
        buffering.state = PlaybackState.Buffering;
        container.playback.setValue(buffering);
        await(() -> status(root).startsWith("Buffering"));
        button(root, "Play/Stop").performClick();
        assertEquals(18, command().kind);

        button(root, "Favourite").performClick();
        // Favourite acts on the card's station, which is Jazz Cafe after the click above.
        assertEquals(List.of(JAZZ), repository.favoritesState.getValue());
        await(() -> AppStart.texts(root).contains("Favorites"));
        assertTrue(AppStart.texts(root), AppStart.texts(root).contains("Favorites\nJazz Cafe\n"));

        // Exit fetches the station list again and restarts the screen.
        root.findViewWithTag("exit").performClick();
        // The first fetch came from open; exit causes exactly one more. The recreated activity
        // starts on Jazz Cafe because the click stored it as the last station.
        await(() -> listFetches() == 2);
        assertEquals(2, listFetches());
        assertTrue(activity.isDestroyed());
        assertNotSame(activity, controller.get());
        View again = controller.get().getWindow().getDecorView();
        await(() -> AppStart.texts(again).contains("News 24"));
        assertTrue(AppStart.texts(again), AppStart.texts(again).startsWith("Radio Player\nJazz Cafe\n"));
    }

    @Test
    public void reorderingFavouritesReachesTheRepository() throws Exception {
        // Toggled in this order, the favourites list is Jazz Cafe, Rock Radio, News 24.
        repository.toggleFavorite(JAZZ);
        repository.toggleFavorite(ROCK);
        repository.toggleFavorite(NEWS);
        MainActivity activity = open(null).get();
        View root = activity.getWindow().getDecorView();
        // Each favourite after the first moves onto the place of the one above it.
        ArrayList<View> rows = new ArrayList<>();
        root.findViewsWithText(rows, "\u2191", View.FIND_VIEWS_WITH_TEXT);
        // Only the second and third favourites carry an up arrow. Clicking the second one (Rock
        // Radio's place, holding News 24 at index 2 of the list, is the last row) swaps News 24
        // with Rock Radio above it.
        assertEquals(2, rows.size());
        rows.get(1).performClick();
        assertEquals(List.of(JAZZ, NEWS, ROCK), repository.favoritesState.getValue());
        // The new order is also persisted under favorites in the settings preferences, and checked
        // there by the positions of the ids.
        String saved = container.app.getSharedPreferences("settings", 0).getString("favorites", "");
        assertTrue(saved, saved.indexOf(JAZZ) < saved.indexOf(NEWS) && saved.indexOf(NEWS) < saved.indexOf(ROCK));
        await(() -> AppStart.texts(root).contains("Favorites\nJazz Cafe\n\u2605\nNews 24\n"));
        assertTrue(AppStart.texts(root), AppStart.texts(root).contains("Favorites\nJazz Cafe\n\u2605\nNews 24\n"));
        // A station that is no favourite moves nothing.
        activity.getViewModel().screenState.dialogs.invoke("ffffffffffffffffffffffff", JAZZ);
        assertEquals(List.of(JAZZ, NEWS, ROCK), repository.favoritesState.getValue());
    }

    @Test
    public void aFreshTextPaintTakesTheFirstBlendModeCode() {
        // With a fresh paint and an alpha of 0, the blend mode read back must be CLEAR.
        StyledTextPaint paint = new StyledTextPaint(0);
        paint.setAlphaValue(0);
        assertEquals(BlendMode.CLEAR, paint.getBlendMode());
    }
}
