// Stands in for compose-ui drawBehind / drawWithContent: with Views as nodes they set the node's background.
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class DrawModifiers {
    public static Modifier drawBehind(Modifier modifier, Callback onDraw) {
        return modifier.then(new Modifier() {
            @Override
            public void applyTo(View view, LinearLayout.LayoutParams params) {
                // Gets the View, not a DrawScope, and runs once per apply rather than on every
                // draw.
                onDraw.invoke(view);
            }
        });
    }

    public static Modifier drawWithContent(Modifier modifier, DrawBlock block) {
        return modifier.then(new Modifier() {
            @Override
            public void applyTo(View view, LinearLayout.LayoutParams params) {
                view.setBackgroundColor(ColorValue.toArgb(block.colorSource.color()));
            }
        });
    }
}
