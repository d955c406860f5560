/*
 * Forwards default-network events to its NetworkMonitor, which it wires itself into and starts on
 * construction.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/** The monitor's default-network callback; it starts watching as soon as it is made. */
public final class MonitorCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public MonitorCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
        // Nobody else starts the monitor, and a stream waits for its activeNetwork.
        monitor.callback = this;
        if (monitor.connectivityManager != null) monitor.start();
    }

    @Override
    public void onAvailable(Network network) {
        monitor.networkChanged(network);
    }

    @Override
    public void onLost(Network network) {
        // Only the active network's loss counts; losing any other network changes nothing.
        if (network.equals(monitor.activeNetwork)) monitor.networkChanged(null);
    }
}
