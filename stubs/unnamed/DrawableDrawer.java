// Stands in for the drawBehind { drawable.draw(canvas) } lambda (kind 19): the node View shows the drawable as its background.
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableDrawer implements Callback {
    public final byte kind;
    public Drawable drawable;

    public DrawableDrawer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((View) scope).setBackground(drawable);
        return kotlin.Unit.INSTANCE;
    }
}
