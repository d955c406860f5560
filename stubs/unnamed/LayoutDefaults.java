// Stands in for activity-compose DefaultActivityContentLayoutParams.
package unnamed;

import android.view.ViewGroup;

public final class LayoutDefaults {
    public static final ViewGroup.LayoutParams DEFAULT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
