// Stands in for compose-ui ModifierNodeElement: makes or updates its node, which then acts on the View.
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public abstract class NodeElement implements Modifier {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);

    @Override
    public void applyTo(View view, LinearLayout.LayoutParams params) {
        // Makes a new node on every call and never calls update, where Compose keeps the node and
        // updates it.
        create().applyTo(view, params);
    }
}
