// Stands in for Compose mutableStateOf and androidx.savedstate ViewTreeSavedStateRegistryOwner.get.
package unnamed;

import android.view.View;

import ovh.karewan.radioplayer.R;

public final class ViewTreeHelper {
    public static ValueHolder mutableStateOf(Object value) {
        return StateFactory.mutable(value);
    }

    public static Object findSavedStateOwner(View view) {
        return LifecycleOwners.findTag(view, R.id.view_tree_saved_state_registry_owner);
    }
}
