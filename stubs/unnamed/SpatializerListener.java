// Stands in for Media3 DefaultTrackSelector's spatializer state listener: any change runs callback.
package unnamed;

import android.media.Spatializer;

public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
    public Runnable callback;

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        callback.run();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        callback.run();
    }
}
