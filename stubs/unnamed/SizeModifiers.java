// Stands in for foundation-layout wrapContentSize(align): the node takes its content's size, placed by the alignment.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class SizeModifiers {
    public static Modifier wrapContent(Modifier modifier, Object alignment) {
        return modifier.then(new Modifier() {
            @Override
            public void applyTo(View view, LinearLayout.LayoutParams params) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Any alignment that is not an EdgeAlignment is ignored here, unlike
                // wrapContentSize, which applies every Alignment.
                if (alignment instanceof EdgeAlignment) params.gravity = ((EdgeAlignment) alignment).gravity();
            }
        });
    }
}
