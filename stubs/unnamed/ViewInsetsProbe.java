// Stands in for EdgeToEdge's setUp (kind 0): transparent bars, with dark icons unless the style is dark.
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public final class ViewInsetsProbe implements Runnable {
    public final byte kind;
    public WindowInsetsHolder insetsHolder;
    public BarStyle statusBarStyle;
    public BarStyle navigationBarStyle;
    public Activity activity;
    public View view;

    public ViewInsetsProbe(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Window window = activity.getWindow();
        Resources resources = view.getResources();
        // Always transparent here; EdgeToEdge instead sets each bar style's scrim colour, which
        // can be opaque.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        int flags = view.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        if (!statusBarStyle.isDark(resources)) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (!navigationBarStyle.isDark(resources)) flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        view.setSystemUiVisibility(flags);
    }
}
