/*
 * Stores an inset-animation listener that wraps the callback, or null, in the view's tag. Unless a
 * compat dispatch tag is already set, it then installs that listener as the view's apply-insets
 * listener.
 */
package unnamed;

import android.view.View;

import ovh.karewan.radioplayer.R;

public abstract class WindowInsetsHelper {
    public static void attachInsetsListener(View view, InsetsAnimationCallback callback) {
        InsetsAnimationListener insetsAnimationListener;
        if (callback != null) insetsAnimationListener = new InsetsAnimationListener(view, callback);
        else insetsAnimationListener = null;
        view.setTag(R.id.tag_window_insets_animation_callback, insetsAnimationListener);
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) return;
        if (insetsAnimationListener != null) {
            view.setOnApplyWindowInsetsListener(insetsAnimationListener);
        } else {
            // The tag was just set to null, so this clears the view's apply-insets listener.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        }
    }
}
