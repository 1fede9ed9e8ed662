/*
 * A ConnectivityManager callback that turns network availability events into state updates on a
 * shared ListenerRegistry. Each event first writes the new state code into registry.networkState
 * and then calls every registered listener with a new DeviceStateInfo carrying the same code: 1
 * for available and 2 for lost.
 */
package app.util;

import android.net.ConnectivityManager;
import android.net.Network;


import app.state.DeviceStateInfo;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final ListenerRegistry registry;

    public NetworkStateCallback(ListenerRegistry registry) {
        super();
        this.registry = registry;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        ListenerRegistry registry = this.registry;
        // The shared state is updated before the listeners run, so a listener that reads
        // registry.networkState already sees the new code.
        registry.networkState.state = 1;
        DeviceStateInfo stateInfo = new DeviceStateInfo(1);

        for (NetworkListener listener : registry.listeners) {
            listener.onNetworkChanged(stateInfo);
        }

    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        ListenerRegistry registry = this.registry;
        registry.networkState.state = 2;
        DeviceStateInfo stateInfo = new DeviceStateInfo(2);

        for (NetworkListener listener : registry.listeners) {
            listener.onNetworkChanged(stateInfo);
        }

    }
}
