// Stands in for androidx.compose.ui.Modifier: a chain of elements applied to a node View's layout params and look.
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public interface Modifier {
    default Modifier then(Modifier other) {
        if (other == null || other == ModifierCompanion.INSTANCE) return this;
        if (this == ModifierCompanion.INSTANCE) return other;
        FillModifier chain = new FillModifier((byte) 6);
        chain.outer = this;
        chain.inner = other;
        return chain;
    }

    /** Sets what this element means on view; params are the view's LinearLayout params. */
    default void applyTo(View view, LinearLayout.LayoutParams params) {
    }
}
