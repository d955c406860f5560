// Stands in for androidx.activity.SystemBarStyle.auto(): transparent bars whose icons follow dark mode.
package unnamed;

import android.content.res.Resources;

public final class BarStyle {
    public BarStyleLambda detectDarkMode;

    public boolean isDark(Resources resources) {
        return Boolean.TRUE.equals(detectDarkMode.invoke(resources));
    }
}
