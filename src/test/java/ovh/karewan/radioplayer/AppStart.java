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

import ovh.karewan.radioplayer.ui.MainActivity;
import server.LocalRadioServer;

/** The start: the host's part under Robolectric, against the local server. Run by the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        try (LocalRadioServer server = new LocalRadioServer(0)) {
            System.setProperty("radioplayer.server", server.url());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            for (int i = 0; i < 100 && !texts(root).contains(LocalRadioServer.STATIONS[0][1]); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("Main screen:\n" + texts(root));
        }
    }

    /** The texts that the screen shows, a line each. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0)
            out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
