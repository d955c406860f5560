// Stands in for Media3 BundleListRetriever: a Binder that carries a list of Bundles.
package unnamed;

import android.os.Binder;

public final class ListParcel extends Binder {
    public final ParcelableList list;

    public ListParcel(ParcelableList list) {
        this.list = list;
    }
}
