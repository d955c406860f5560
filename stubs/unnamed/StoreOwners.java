// Stands in for androidx.lifecycle ViewTreeViewModelStoreOwner.get.
package unnamed;

import android.view.View;

import ovh.karewan.radioplayer.R;

public final class StoreOwners {
    public static Object findOwner(View view) {
        return LifecycleOwners.findTag(view, R.id.view_tree_view_model_store_owner);
    }
}
