// Stands in for EdgeToEdge's hidden view that sets the bars up again on a configuration change.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ProbeView extends View {
    public final ViewInsetsProbe probe;

    public ProbeView(ViewInsetsProbe probe, Context context) {
        super(context);
        this.probe = probe;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        probe.run();
    }
}
