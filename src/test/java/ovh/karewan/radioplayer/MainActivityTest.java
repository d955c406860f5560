/*
 * Starts MainActivity against a MockWebServer that answers one station-list request. It then
 * checks that the application is RadioApp, that the screen shows the title, the prompt and all
 * three stations, and that the request reached the expected path with the app's User-Agent.
 */
package ovh.karewan.radioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import mockwebserver3.RecordedRequest;
import ovh.karewan.radioplayer.ui.MainActivity;
import server.LocalRadioServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final MockWebServer server = new MockWebServer();

    @Before
    public void serve() throws Exception {
        server.enqueue(new MockResponse.Builder().body(LocalRadioServer.stationList()).build());
        server.start();
        // Set after start, so the base URL carries the server's actual port before the activity
        // reads it.
        System.setProperty("radioplayer.server", server.url("/").toString());
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void opensThroughRadioAppAndShowsTheStationList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof RadioApp);
        View root = activity.getWindow().getDecorView();
        // Loading runs off the main thread, so the loop idles the main looper and sleeps 50 ms, up
        // to 100 times (about 5 s), until News 24 is shown. It never fails by itself; the
        // assertions below do.
        for (int i = 0; i < 100 && !AppStart.texts(root).contains("News 24"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        String screen = AppStart.texts(root);
        assertTrue(screen, screen.contains("Radio Player") && screen.contains("Choose a station"));
        assertTrue(screen, screen.contains("Jazz Cafe") && screen.contains("Rock Radio") && screen.contains("News 24"));
        // takeRequest returns the first request the server recorded, which must be the
        // station-list fetch.
        RecordedRequest request = server.takeRequest();
        assertEquals("/radio_player/v2/stations.json", request.getUrl().encodedPath());
        assertEquals("Example-RadioPlayer/1.0.1 (Android)", request.getHeaders().get("User-Agent"));
    }
}
