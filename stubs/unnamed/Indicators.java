// Stands in for M3 CircularProgressIndicator: an indeterminate ProgressBar.
package unnamed;

import android.widget.ProgressBar;

import java.util.List;

public final class Indicators {
    public static void show(Modifier modifier, long color, List segments, Composer composer, int changed) {
        ProgressBar bar = composer.leaf(1006, ProgressBar::new, modifier);
        // The colour is ignored, unlike Material3, which draws with it.
        bar.setIndeterminate(true);
    }
}
