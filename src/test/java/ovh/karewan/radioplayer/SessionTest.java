/*
 * Runs PlaybackService under Robolectric against a MockWebServer that hands out the station list
 * and a silent audio body, then drives the service through an in-process ControllerCore and its
 * MediaLibrarySession. Each test either calls connect() first or builds the service itself. The
 * listener added in connect() fills states and counts, so assertions on them go through await(),
 * which keeps running the main looper until the condition holds. serve() publishes the server
 * address in a system property before any test builds the service, and stop() tears down whatever
 * was started.
 */
package ovh.karewan.radioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import mockwebserver3.Dispatcher;
import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import okio.Buffer;
import ovh.karewan.radioplayer.playback.PlaybackService;
import server.LocalRadioServer;
import unnamed.ActionRequest;
import unnamed.BrowseRoot;
import unnamed.ControllerCore;
import unnamed.LibraryResult;
import unnamed.MediaControllerBinderProxy;
import unnamed.MediaControllerInterface;
import unnamed.MediaItem;
import unnamed.MediaLibrarySession;
import unnamed.PlaybackListener;
import unnamed.PlayerInfo;
import unnamed.PlaybackState;
import unnamed.StatusState;
import unnamed.SearchCommand;
import unnamed.StateEvent;
import unnamed.StatsReport;
import unnamed.SessionMediaItem;
import unnamed.MediaControllerStub;

/** A controller in this process against PlaybackService: browse, search, the favorite command, play. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * Id of the first entry in LocalRadioServer.STATIONS; the tests expect its title to be Jazz
     * Cafe.
     */
    static final String JAZZ = LocalRadioServer.STATIONS[0][0];
    final MockWebServer server = new MockWebServer();
    /**
     * Every PlayerInfo from a StateEvent, in arrival order; copy-on-write so the await lambdas can
     * stream over it while events are still being added.
     */
    final List<PlayerInfo> states = new CopyOnWriteArrayList<>();
    /**
     * Latest count per StatsReport id; a later report for the same id replaces the earlier value.
     */
    final Map<String, Integer> counts = new ConcurrentHashMap<>();
    /**
     * HTTP status for every request other than stations.json; a test changes it before connect()
     * to make the stream fail.
     */
    int streamStatus = 200;
    /**
     * Stays null until a test builds a service, which is how stop() knows whether there is one to
     * destroy.
     */
    ServiceController<PlaybackService> started;
    PlaybackService service;
    ControllerCore controller;
    MediaLibrarySession session;

    @Before
    public void serve() throws Exception {
        // Answers any path ending in stations.json with LocalRadioServer's JSON, and any other
        // path with 64000 zero bytes as audio/mpeg under streamStatus.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getUrl().encodedPath().endsWith("stations.json")) return new MockResponse.Builder().body(LocalRadioServer.stationList()).build();
                return new MockResponse.Builder().code(streamStatus).addHeader("Content-Type", "audio/mpeg").body(new Buffer().write(new byte[64000])).build();
            }
        });
        server.start();
        // Set here, before any test builds the service, so the address is already in place when
        // the service starts.
        System.setProperty("radioplayer.server", server.url("/").toString());
    }

    @After
    public void stop() {
        if (started != null) started.destroy();
        server.close();
    }

    /**
     * Creates the service, attaches a ControllerCore and registers the recording listener; session
     * is only read after connect(service), so call this before any session or controller use.
     */
    void connect() {
        started = Robolectric.buildService(PlaybackService.class).create();
        service = started.get();
        controller = new ControllerCore(service);
        controller.connect(service);
        session = controller.session;
        // Records what later assertions poll: counts by report id, and the PlayerInfo of every
        // state event.
        controller.listeners.addListener(new PlaybackListener() {
            @Override
            public void onStatsReport(StatsReport report) {
                counts.put(report.id, report.count);
            }

            @Override
            public void onStateEvent(StateEvent event) {
                states.add(event.info);
            }
        });
    }

    /**
     * Polls at most 250 times, sleeping 20 ms after each pass, so it gives up after about 5
     * seconds plus the work done in each pass; it returns as soon as the condition holds, and
     * fails through the final assertTrue otherwise.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            // Runs whatever has been queued on the main looper since the last pass, so callbacks
            // posted there get a chance to run.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Waits at most 10 seconds for a session future; a timeout throws TimeoutException, which
     * fails the test.
     */
    static <T> T get(java.util.concurrent.Future<T> future) throws Exception {
        return future.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void connectsAndBrowsesTheRootAndTheStations() throws Exception {
        connect();
        assertTrue(controller.owner.connected);
        // root.a is the root id; its children are expected to be the favorites folder first and
        // then the folder that holds the stations.
        SessionMediaItem root = get(session.getLibraryRoot(controller.info, null)).value;
        List<SessionMediaItem> folders = get(session.getChildren(controller.info, root.a, 0, 10, null)).value;
        assertEquals("favorites", folders.get(0).a);
        List<SessionMediaItem> stations = get(session.getChildren(controller.info, folders.get(1).a, 0, 10, null)).value;
        // Three is the number of entries in LocalRadioServer.STATIONS, and the order is expected
        // to follow that list.
        assertEquals(3, stations.size());
        assertEquals("Jazz Cafe", stations.get(0).title);
        assertTrue(stations.get(0).isPlayable);
        // A car's legacy browser gets the same root, with search advertised.
        BrowseRoot legacy = session.onGetRoot(controller.info, null);
        assertEquals(root.a, legacy.rootId);
        assertTrue(legacy.extras.getBoolean("android.media.browse.SEARCH_SUPPORTED"));
    }

    @Test
    public void searchesANameCountThenPage() throws Exception {
        connect();
        // search() answers 0 at once; the number of matches arrives separately under the query as
        // the report id. One is expected, because only Jazz Cafe has jazz in its name or its tag
        // (smooth, classic and news are the tags).
        assertEquals(0, get(session.search(controller.info, "jazz", null)).resultCode);
        await(() -> Integer.valueOf(1).equals(counts.get("jazz")));
        // The same query is then paged; the value comes back as an untyped list and is cast.
        List<?> page = (List<?>) get(session.getSearchResult(controller.info, "jazz", 0, 10, null)).value;
        assertEquals(JAZZ, ((SessionMediaItem) page.get(0)).a);
    }

    @Test
    public void searchPagesAllWithSizeZeroOrMaxAndNothingPastTheEnd() throws Exception {
        connect();
        // "s" is in every station's name or tags.
        assertEquals(3, ((List<?>) get(session.getSearchResult(controller.info, "s", 0, 0, null)).value).size());
        // Size 0 and Integer.MAX_VALUE are both expected to return all three matches.
        assertEquals(3, ((List<?>) get(session.getSearchResult(controller.info, "s", 0, Integer.MAX_VALUE, null)).value).size());
        // Pages are counted, not items: page 1 of size 2 starts at index 2, leaving one of three,
        // and page 2 starts at index 4, past the end, giving an empty list.
        assertEquals(1, ((List<?>) get(session.getSearchResult(controller.info, "s", 1, 2, null)).value).size());
        assertTrue(((List<?>) get(session.getSearchResult(controller.info, "s", 2, 2, null)).value).isEmpty());
    }

    @Test
    public void favoriteCommandTogglesTheCurrentStation() throws Exception {
        connect();
        // Puts the Jazz station into the player directly, so the favorite command has a current
        // item to act on.
        MediaItem jazz = service.repository.find(JAZZ);
        service.exoPlayer.setMediaItems(List.of(service.tree.toMediaItem(jazz)), 0, 0L);
        ActionRequest favorite = new ActionRequest();
        favorite.action = "com.example.radioplayer.FAVORITE";
        // The repository changes before the future completes, while the favorites count arrives
        // later through the listener and is awaited.
        assertEquals(0, get(session.sendCustomCommand(controller.info, favorite, null)).resultCode);
        assertTrue(service.repository.isFavorite(JAZZ));
        await(() -> Integer.valueOf(1).equals(counts.get("favorites")));
        ActionRequest other = new ActionRequest();
        other.action = "com.example.radioplayer.OTHER";
        // An unknown action gets -6 and leaves the favorite flag as it was.
        assertEquals(-6, get(session.sendCustomCommand(controller.info, other, null)).resultCode);
        assertTrue(service.repository.isFavorite(JAZZ));
        get(session.sendCustomCommand(controller.info, favorite, null));
        assertFalse(service.repository.isFavorite(JAZZ));
    }

    @Test
    public void playsAStationAndSeesThePlayerStateChange() throws Exception {
        connect();
        // Live radio: previous/next station, no seeking in the stream.
        assertTrue(controller.playerInfo.isCommandAvailable(9) && controller.playerInfo.isCommandAvailable(7));
        assertFalse(controller.playerInfo.isCommandAvailable(5));
        controller.play(JAZZ);
        // States are awaited through the listener, but the title is then read from
        // controller.playerInfo, which is expected to hold it by the time such a state has
        // arrived.
        await(() -> states.stream().anyMatch(s -> JAZZ.equals(s.mediaId) && s.playWhenReady && s.playbackState >= 2));
        assertEquals("Jazz Cafe", controller.playerInfo.title);
    }

    @Test
    public void aStreamThatFailsReachesTheControllerAsAMappedError() throws Exception {
        // Set before connect() so that the very first stream request is answered with 404.
        streamStatus = 404;
        connect();
        controller.play(JAZZ);
        // A 404 is expected to reach the controller as the text below, with playbackState 1.
        await(() -> controller.playerInfo.error != null);
        assertEquals("Cannot reach the station", controller.playerInfo.error);
        assertEquals(1, controller.playerInfo.playbackState);
    }

    @Test
    public void mainScreenPlayAndStopReachThePlayer() throws Exception {
        // Built but not yet created, so the pending command can be placed in the container before
        // the service's onCreate runs.
        started = Robolectric.buildService(PlaybackService.class);
        service = started.get();
        MediaItem jazz = null;
        RadioApp app = (RadioApp) service.getApplication();
        // jazz stays null if no loaded item has that id, and the command would then carry null.
        for (MediaItem item : ((unnamed.StationRepository) app.container.stationRepository.getValue()).loadAll()) if (item.id.equals(JAZZ)) jazz = item;
        SearchCommand play = new SearchCommand((byte) 27);
        play.item = jazz;
        app.container.playerCommand.setValue(play);
        started.create();
        await(() -> ((StatusState) app.container.playback.getValue()).state != PlaybackState.Stopped);
        assertEquals(jazz, app.container.nowPlaying.getValue());
        // The service is expected to clear the command once it has taken it.
        assertNull(app.container.playerCommand.getValue());
        // The command built with 18 is expected to bring playback back to Stopped and turn off
        // playWhenReady.
        app.container.playerCommand.setValue(new SearchCommand((byte) 18));
        await(() -> ((StatusState) app.container.playback.getValue()).state == PlaybackState.Stopped);
        assertFalse(service.exoPlayer.playWhenReady);
    }

    @Test
    public void availableCommandsReachTheControllerWithBothBundles() throws Exception {
        // Slot 0 receives the commands bundle and slot 1 the player commands, so both can be
        // checked after the call.
        Bundle[] got = new Bundle[2];
        MediaControllerStub stub = new MediaControllerStub();
        stub.target = new MediaControllerInterface() {
            @Override public IBinder asBinder() { return stub; }
            @Override public void onAvailableCommandsChanged(int seq, Bundle commands, Bundle playerCommands) {
                got[0] = commands;
                got[1] = playerCommands;
            }
        };
        // The proxy's binder is the stub, and the stub forwards to target, so a call on the proxy
        // is expected to land in the anonymous implementation above.
        MediaControllerBinderProxy proxy = new MediaControllerBinderProxy();
        proxy.binder = stub;
        Bundle commands = new Bundle();
        commands.putString("action", "com.example.radioplayer.FAVORITE");
        Bundle playerCommands = new Bundle();
        playerCommands.putInt("commands", 7);
        // The bundles carry one value each, so the assertions show that each bundle arrives in its
        // own slot without being swapped or dropped.
        proxy.onAvailableCommandsChanged(1, commands, playerCommands);
        assertEquals("com.example.radioplayer.FAVORITE", got[0].getString("action"));
        assertEquals(7, got[1].getInt("commands"));
    }
}
