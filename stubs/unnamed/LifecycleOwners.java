// Stands in for androidx.lifecycle ViewTreeLifecycleOwner.get: the nearest tag up the view tree.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import ovh.karewan.radioplayer.R;

public final class LifecycleOwners {
    public static Object findOwner(View view) {
        return findTag(view, R.id.view_tree_lifecycle_owner);
    }

    static Object findTag(View view, int id) {
        Object current = view;
        while (current instanceof View) {
            Object tag = ((View) current).getTag(id);
            if (tag != null) return tag;
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        return null;
    }
}
