// Stands in for kotlin Intrinsics.areEqual/compare and the status card's button contents (ComposableSingletons).
package unnamed;

import java.util.Objects;

public final class TimeUtil {
    public static final CoroutineScopeFunction firstButtonContent = new ButtonContent(android.R.drawable.ic_media_play, "Play/Stop");
    public static final CoroutineScopeFunction secondButtonContent = new ButtonContent(android.R.drawable.btn_star, "Favourite");
    public static final CoroutineScopeFunction exitButtonContent = new ButtonContent(android.R.drawable.ic_menu_close_clear_cancel, "Exit");

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int compare(long first, long second) {
        return Long.compare(first, second);
    }
}
