// Stands in for androidx.core WindowInsetsAnimationCompat.Callback: told when insets change.
package unnamed;

import android.view.WindowInsets;

public abstract class InsetsAnimationCallback {
    public abstract WindowInsets onProgress(WindowInsets insets);
}
