// Stands in for foundation-layout's Column measure policy: a vertical LinearLayout.
package unnamed;

import android.graphics.drawable.ShapeDrawable;
import android.widget.LinearLayout;

public class ColumnPolicy {
    public int orientation = LinearLayout.VERTICAL;
    public int gravity;
    /** Space between children in dp (Arrangement.spacedBy), 0 for none. */
    public float spacing;

    public void applyTo(LinearLayout layout) {
        layout.setOrientation(orientation);
        layout.setGravity(gravity);
        // Spacing is shown as an invisible LinearLayout divider between children, where Compose's
        // Column measures and places its children itself.
        if (spacing > 0) {
            int px = Math.round(spacing * layout.getResources().getDisplayMetrics().density);
            ShapeDrawable gap = new ShapeDrawable();
            gap.setAlpha(0);
            gap.setIntrinsicWidth(px);
            gap.setIntrinsicHeight(px);
            layout.setDividerDrawable(gap);
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        } else {
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((ColumnPolicy) o).orientation == orientation
                && ((ColumnPolicy) o).gravity == gravity && ((ColumnPolicy) o).spacing == spacing;
    }

    @Override
    public int hashCode() {
        return orientation * 31 + gravity * 7 + Float.hashCode(spacing);
    }
}
