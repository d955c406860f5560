/*
 * Robolectric test that runs the app end to end against a local HTTP server. start builds
 * MainActivity, pumps the main looper until the first station's name appears, and prints the
 * screen's texts. session then drives the playback service through its media session: it browses
 * two levels, searches, plays, and sends the favourite command. Each wait polls up to 100 times
 * with 50 ms pauses, about five seconds, and does not fail on timeout. Results are printed rather
 * than asserted.
 */
package ovh.karewan.radioplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ovh.karewan.radioplayer.playback.PlaybackService;
import ovh.karewan.radioplayer.ui.MainActivity;
import server.LocalRadioServer;
import unnamed.ActionRequest;
import unnamed.ControllerCore;
import unnamed.MediaLibrarySession;
import unnamed.SessionMediaItem;

/** The start: the host's part under Robolectric, against the local server. Run by the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; try-with-resources stops the server when the
        // test ends.
        try (LocalRadioServer server = new LocalRadioServer(0)) {
            System.setProperty("radioplayer.server", server.url());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            // Loops until the screen shows the first station's name or 100 rounds pass; each idle
            // runs the main thread's queued work.
            for (int i = 0; i < 100 && !texts(root).contains(LocalRadioServer.STATIONS[0][1]); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("Main screen:\n" + texts(root));
            session(LocalRadioServer.STATIONS[0][0]);
        }
    }

    /** A controller in this process drives the media session: browse, search, play, favourite. */
    static void session(String id) throws Exception {
        // A service built separately here, not one bound by the activity.
        PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
        ControllerCore controller = new ControllerCore(service);
        controller.connect(service);
        MediaLibrarySession session = controller.session;
        // Each future is waited on for at most 10 seconds; beyond that, get throws
        // TimeoutException.
        SessionMediaItem root = session.getLibraryRoot(controller.info, null).get(10, TimeUnit.SECONDS).value;
        // The two nested getChildren calls list at most 10 folders and at most 10 items per
        // folder.
        for (SessionMediaItem folder : session.getChildren(controller.info, root.a, 0, 10, null).get(10, TimeUnit.SECONDS).value)
            for (SessionMediaItem item : session.getChildren(controller.info, folder.a, 0, 10, null).get(10, TimeUnit.SECONDS).value)
                System.out.println("Browse " + folder.a + ": " + item.title);
        for (Object item : (List<?>) session.getSearchResult(controller.info, "rock", 0, 10, null).get(10, TimeUnit.SECONDS).value)
            System.out.println("Search rock: " + ((SessionMediaItem) item).title);
        controller.play(id);
        // Polls until the reported state reaches 3 or the rounds run out.
        for (int i = 0; i < 100 && controller.playerInfo.playbackState < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("Playing: " + controller.playerInfo.title + " (state " + controller.playerInfo.playbackState + ")");
        ActionRequest favorite = new ActionRequest();
        favorite.action = "com.example.radioplayer.FAVORITE";
        // Only the action is set, so the command reaches the session without extra arguments.
        session.sendCustomCommand(controller.info, favorite, null).get(10, TimeUnit.SECONDS);
        System.out.println("Favourite: " + service.repository.isFavorite(id));
        // onDestroy is called directly to release what the service created.
        service.onDestroy();
    }

    /** The texts that the screen shows, a line each. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only visible TextViews with text count; Buttons and EditTexts are TextViews too, so
        // their labels and typed text appear.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        // Recurses depth first, so texts come out in view order; children of a hidden group are
        // still visited.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
