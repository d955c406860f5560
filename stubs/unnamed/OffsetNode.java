// Stands in for foundation BackgroundNode: packedOffset is the background colour.
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class OffsetNode extends ModifierNode {
    public long packedOffset;
    public float alpha;
    public NodeShape shape;
    public long lastSize;

    @Override
    public void applyTo(View view, LinearLayout.LayoutParams params) {
        // The shape is ignored here; BackgroundNode fills the shape's outline.
        view.setBackgroundColor(Colors.toArgb(packedOffset));
        view.getBackground().setAlpha(Math.round(alpha * 255));
    }
}
