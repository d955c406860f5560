// Stands in for WindowInsetsAnimationCompat.Impl21OnApplyWindowInsetsListener: hands new insets to the callback, then to the view.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsAnimationCallback callback;

    public InsetsAnimationListener(View view, InsetsAnimationCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // Calls onProgress once with the final insets; androidx animates through intermediate
        // ones.
        return v.onApplyWindowInsets(callback.onProgress(insets));
    }
}
