// Stands in for MediaBrowserCompat.ConnectionCallback's framework adapter: connected marks the controller, lost or failed releases it.
package unnamed;

import android.media.browse.MediaBrowser;

public class BrowserConnectionHandler extends MediaBrowser.ConnectionCallback {
    public final Bridge bridge;

    public BrowserConnectionHandler(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onConnected() {
        bridge.controller.reconnect();
    }

    @Override
    public void onConnectionSuspended() {
        release();
    }

    @Override
    public void onConnectionFailed() {
        release();
    }

    private void release() {
        BrowserConnector task = new BrowserConnector((byte) 2);
        task.owner = bridge.controller;
        bridge.controller.instance.handler.post(task);
    }
}
