// Stands in for the VolumeProviderCompat of Media3 MediaSessionLegacyStub: where remote volume requests go.
package unnamed;

import android.os.Handler;

public class VolumeController {
    public Handler handler;
    public WrappedPlayer callback;
}
