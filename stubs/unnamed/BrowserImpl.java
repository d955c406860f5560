// Stands in for MediaBrowserCompat.MediaBrowserImplApi21.
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;

public class BrowserImpl {
    public CallbackHandler callbackHandler;
    public SubscriptionMap subscriptions;
    public Context context;
    public Bundle rootHints;
    public MediaBrowser browser;
}
