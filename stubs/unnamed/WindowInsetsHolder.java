// Stands in for androidx.activity EdgeToEdge's Impl: lays the window out behind the system bars.
package unnamed;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public final class WindowInsetsHolder implements InsetsTag {
    public void attach(Window window) {
        // Skipped below API 30; EdgeToEdge turns off decor fitting on every level.
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = Build.VERSION.SDK_INT >= 30 ? 3 : 1;
            window.setAttributes(attributes);
        }
    }
}
