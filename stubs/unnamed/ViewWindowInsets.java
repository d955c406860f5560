// Stands in for foundation-layout's WindowInsetsHolder: one per View, counting the compositions that read it.
package unnamed;

import android.view.View;
import java.util.WeakHashMap;

public final class ViewWindowInsets {
    public static final WeakHashMap<View, ViewWindowInsets> instances = new WeakHashMap<>();
    public final View view;
    public int accessors;

    public ViewWindowInsets(View view) { this.view = view; }
}
