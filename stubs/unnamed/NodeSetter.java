// Stands in for ComposeUiNode's setters (SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier), by kind.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class NodeSetter implements CoroutineScopeFunction {
    public final byte kind;

    public NodeSetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        View view = (View) node;
        switch (kind) {
            case 0: // measure policy: orientation, gravity and spacing of the layout
                if (view instanceof LinearLayout && value instanceof ColumnPolicy) ((ColumnPolicy) value).applyTo((LinearLayout) view);
                break;
            case 3: // modifier: layout params and look start fresh, then the chain applies in order
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view.setPaddingRelative(0, 0, 0, 0);
                if (value != null) ((Modifier) value).applyTo(view, params);
                view.setLayoutParams(params);
                break;
            default: // composition locals and key hash: Views need neither
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
