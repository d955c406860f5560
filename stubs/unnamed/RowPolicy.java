// Stands in for foundation-layout's Row measure policy: a horizontal LinearLayout.
package unnamed;

import android.widget.LinearLayout;

public final class RowPolicy extends ColumnPolicy {
    public RowPolicy() {
        orientation = LinearLayout.HORIZONTAL;
    }
}
