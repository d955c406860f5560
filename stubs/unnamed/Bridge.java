// Stands in for two merged classes: MediaControllerImplLegacy's browser ConnectionCallback, and the DefaultBandwidthMeter.Builder.
package unnamed;

import android.content.Context;

public class Bridge {
    public BrowserController controller;
    public BrowserImpl browserImpl;
    public Context context;

    public Bridge(byte kind) {
    }

    public Bridge(Context context) {
        this.context = context;
    }

    public SharedLoader build() {
        return new SharedLoader();
    }
}
