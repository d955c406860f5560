// Stands in for Compose's LocalContext as the image loader reads it: the context the composition runs in.
package unnamed;

import android.content.Context;

public final class ContextRef {
    public final Context context;

    public ContextRef(Context context) {
        this.context = context;
    }
}
