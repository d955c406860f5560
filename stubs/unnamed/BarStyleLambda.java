// Stands in for SystemBarStyle's default detectDarkMode lambda (kind 29): night mode from the configuration.
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class BarStyleLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final byte kind;

    public BarStyleLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object resources) {
        // Every kind gives this night-mode check; the kind field is never read.
        int mode = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
