/*
 * Content observer that calls refresh on its SettingsHost when the watched content changes.
 * Callbacks are delivered on the Handler given to the constructor.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final SettingsHost owner;
    public final ContentResolver resolver;
    public final Uri uri;

    public SettingsObserver(SettingsHost host, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.owner = host;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean z) {
        // The selfChange flag is ignored, so every notification leads to exactly one refresh call.
        this.owner.refresh();
    }
}
