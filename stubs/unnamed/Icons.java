// Stands in for M3 Icon: an ImageView tinted with tint unless it is Unspecified.
package unnamed;

import android.widget.ImageView;

public final class Icons {
    public static void icon(ContentPainter painter, String description, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        ImageView view = composer.leaf(1005, ImageView::new, modifier);
        if (view.getDrawable() != painter.drawable) view.setImageDrawable(painter.drawable);
        view.setContentDescription(description);
        if (tint != Colors.UNSPECIFIED) view.setColorFilter(Colors.toArgb(tint));
        else view.clearColorFilter();
    }
}
