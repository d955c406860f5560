/*
 * Reaches the container through the application context; the cast fails if the application is not
 * a RadioApp.
 */
package unnamed;

import android.content.Context;

import ovh.karewan.radioplayer.RadioApp;

/** The container of the app a context belongs to. */
public final class AppContainerProvider {
    public static AppContainer from(Context context) {
        return ((RadioApp) context.getApplicationContext()).container;
    }
}
