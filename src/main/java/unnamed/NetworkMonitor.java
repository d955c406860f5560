/*
 * Keeps activeNetwork current from the callback and wakes anyone blocked on condition; start needs
 * the connectivity manager and callback set first.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Tracks the default network. A change wakes the threads waiting on condition and tells each
 * listener, so a stream waiting to reconnect retries at once.
 */
public final class NetworkMonitor {
    public ConnectivityManager connectivityManager;
    public volatile Network activeNetwork;
    public Set listeners;
    public ReentrantLock lock;
    public Condition condition;
    public MonitorCallback callback;
    public boolean registered;

    /** Registers the callback once; the current default network is read first. */
    public void start() {
        if (registered) return;
        registered = true;
        // Read before registering, so activeNetwork has a value even before the first callback
        // arrives.
        activeNetwork = connectivityManager.getActiveNetwork();
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    public void networkChanged(Network network) {
        activeNetwork = network;
        lock.lock();
        try {
            // signalAll requires holding lock; waiters are woken on a loss too, so they see the
            // null.
            condition.signalAll();
        } finally {
            lock.unlock();
        }
        // Listeners hear only of a new network, never of a loss.
        if (network == null) return;
        for (Object listener : listeners) {
            ((ConnectionListener) listener).onNetworkChanged();
        }
    }
}
