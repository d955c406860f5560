/*
 * Does one of two jobs by kind. invoke() reads the asset listing for an ArtworkSource target, and
 * onNetworkChanged flags an IcyDataSource target for an early retry when the device moves to a
 * different network.
 */
package unnamed;

import android.net.Network;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Kind 23 (target an ArtworkSource): lists the logos bundled under assets/logos. Other kinds
 * (target an IcyDataSource): a network change while streaming asks the source to reconnect now.
 */
public final class ConnectionListener implements Function0<Object> {
    public final byte kind;
    public Object target;

    public ConnectionListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        try {
            String[] names = ((ArtworkSource) target).app.getAssets().list("logos");
            // A null listing or an IOException gives an empty set, so callers never get null.
            return names == null ? new HashSet<String>() : new HashSet<>(Arrays.asList(names));
        } catch (IOException e) {
            return new HashSet<String>();
        }
    }

    public void onNetworkChanged() {
        if (kind == 23) return;
        IcyDataSource source = (IcyDataSource) target;
        Network network = source.networkMonitor.activeNetwork;
        // A lost network (null) sets nothing; only a network whose handle differs from the
        // source's sets pendingRetry, for example handle 101 against the source's 100.
        if (network != null && network.getNetworkHandle() != source.networkHandle) source.pendingRetry = true;
    }
}
