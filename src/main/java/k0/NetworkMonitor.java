package k0;

import android.net.ConnectivityManager;

/**
 * A network callback and the connectivity manager it is registered with.
 */
public final class NetworkMonitor extends ConnectivityManager.NetworkCallback {
    public ConnectivityManager connectivityManager;
}
