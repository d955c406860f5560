/*
 * Runs one of three controller tasks, chosen by kind, against the BrowserController held in owner,
 * which must be set before run because every branch reads it. Kind 0 reconnects only when the
 * controller is not released and the player state has no current value. Kind 1 builds a
 * MediaBrowser for the session token's service component and wraps it with its callback objects in
 * a ConnectionHolder. It publishes that holder as controller.browserHolder and then calls connect.
 * Any other kind releases the controller core, but only when running on the controller's own
 * looper.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Looper;

import java.lang.invoke.VarHandle;
import java.lang.ref.WeakReference;

public final class BrowserConnector implements Runnable {
    /**
     * Selects the branch in run: 0 and 1 have their own cases, and every other value releases the
     * controller.
     */
    public final byte kind;
    public BrowserController owner;

    public BrowserConnector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        BrowserController controller = this.owner;
        switch (kind) {
            case 0:
                // Reconnecting is skipped after release, and also while the player state still
                // holds a current value.
                if (!controller.released && ((PlayerState) controller.playerHolder.value).current.get() == null) {
                    controller.reconnect();
                }
                return;
            case 1:
                Context context = controller.context;
                ControllerInstance instance = controller.instance;
                ComponentName componentName = controller.sessionToken.impl.componentName();
                Bridge bridge = new Bridge((byte) 19);
                bridge.controller = controller;
                BrowserConnectionHandler connectionHandler = new BrowserConnectionHandler(bridge);
                // Each fence in this branch orders the field stores made so far before the object
                // is handed on to another object or field.
                VarHandle.storeStoreFence();
                Bundle hints = instance.config.connectionHints();
                ConnectionHolder holder = new ConnectionHolder((byte) 0, false);
                BrowserImpl impl = new BrowserImpl();
                CallbackHandler callbackHandler = new CallbackHandler();
                callbackHandler.implRef = new WeakReference(impl);
                VarHandle.storeStoreFence();
                impl.callbackHandler = callbackHandler;
                impl.subscriptions = new SubscriptionMap();
                impl.context = context;
                // The configured hints are copied, so adding the client version and process id
                // below leaves the configured bundle unchanged; a null config gives a fresh empty
                // bundle.
                impl.rootHints = hints != null ? new Bundle(hints) : new Bundle();
                impl.rootHints.putInt("extra_client_version", 1);
                impl.rootHints.putInt("extra_calling_pid", android.os.Process.myPid());
                bridge.browserImpl = impl;
                MediaBrowser browser = new MediaBrowser(context, componentName, connectionHandler, impl.rootHints);
                impl.browser = browser;
                VarHandle.storeStoreFence();
                holder.impl = impl;
                VarHandle.storeStoreFence();
                // browserHolder is assigned before connect is called, so the holder is already in
                // place when the connection starts.
                controller.browserHolder = holder;
                LogUtil.debug("MediaBrowserCompat", "Connecting to a MediaBrowserService.");
                browser.connect();
                return;
            default:
                ControllerInstance instance2 = controller.instance;
                instance2.getClass();
                // Must run on the controller's own looper
                Checks.checkState(Looper.myLooper() == instance2.handler.getLooper());
                ControllerCore core = instance2.impl;
                core.getClass();
                FutureUtil.completed(new CommandResult(-6));
                core.release();
                return;
        }
    }
}
