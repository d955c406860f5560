/*
 * Two static helpers: one recreates an activity, the other returns the layout node of an attached
 * modifier node.
 */
package unnamed;

import android.app.Activity;

/** Small UI helpers: the activity restart behind the exit action, and Compose's requireLayoutNode. */
public final class UiUtils {
    // the screen is built again from the refreshed view model
    public static void restartActivity(Activity activity) {
        // recreate destroys the activity and builds it again, running its lifecycle callbacks once
        // more.
        activity.recreate();
    }

    public static LayoutNode requireLayoutNode(ModifierNode node) {
        LayoutNode layoutNode = node.layoutNode;
        // A node without a layout node makes the call throw rather than return null.
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }
}
