// Stands in for androidx.compose.ui.platform.ComposeView: a vertical View group whose children the composition emits.
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

public final class ComposeHostView extends LinearLayout {
    public ValueHolder contentState;
    public Object parentContext;
    public Composer composer;

    public ComposeHostView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * ComposeView makes this the parent of its composition; here it is only stored.
     */
    public void setParentCompositionContext(Object parent) {
        this.parentContext = parent;
    }

    /** Composes at once; a new content replaces the old one in the same composer. */
    public void setContent(ComposableContent content) {
        if (contentState != null) contentState.setValue(content);
        if (composer == null) composer = new Composer(getContext(), this);
        composer.setContent(content);
    }
}
