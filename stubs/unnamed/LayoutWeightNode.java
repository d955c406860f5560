// Stands in for foundation-layout LayoutWeightNode: x = weight, y = fill.
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class LayoutWeightNode extends ModifierNode {
    public float x;
    public boolean y;

    @Override
    public void applyTo(View view, LinearLayout.LayoutParams params) {
        params.weight = x;
        // With fill the weight share is the whole size; without it the view keeps its own size as the start.
        if (y && view.getParent() instanceof LinearLayout) {
            if (((LinearLayout) view.getParent()).getOrientation() == LinearLayout.HORIZONTAL) params.width = 0;
            else params.height = 0;
        }
    }
}
