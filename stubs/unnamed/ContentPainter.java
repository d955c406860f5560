// Stands in for ui-graphics Painter: a drawable (from a resource or given).
package unnamed;

import android.graphics.drawable.Drawable;

public final class ContentPainter {
    public final int resId;
    public final Drawable drawable;

    public ContentPainter(int resId, Drawable drawable) {
        this.resId = resId;
        this.drawable = drawable;
    }
}
