// Stands in for the restart lambda of ByteKind.DrawableIcon (kind 13): recomposes it with the same drawable.
package unnamed;

import android.graphics.drawable.Drawable;

public final class IconRestart implements CoroutineScopeFunction {
    public final byte kind;
    public ByteKind owner;
    public Drawable drawable;

    public IconRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        owner.DrawableIcon(drawable, (Composer) composer, 1);
        return kotlin.Unit.INSTANCE;
    }
}
