// Stands in for ui-res painterResource, remembered by resource id.
package unnamed;

import android.content.res.Resources;

public final class Images {
    public static ContentPainter painterResource(Integer id, Composer composer) {
        boolean changed = composer.changed(id);
        Object value = composer.rememberedValue();
        if (changed || value == Markers.EMPTY) {
            Resources resources = (Resources) composer.consume(AndroidLocals.resources);
            value = new ContentPainter(id, resources.getDrawable(id, null));
            composer.updateRememberedValue(value);
        }
        return (ContentPainter) value;
    }
}
