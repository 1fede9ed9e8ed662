package app.util;

import java.util.ArrayList;

import app.state.DeviceStateInfo;

/**
 * Holds the network callback that StartupTask registers, the last network state and the
 * screens that want to hear about changes.
 */
public final class ListenerRegistry {
    private static ListenerRegistry instance;

    public final NetworkStateCallback networkCallback = new NetworkStateCallback(this);
    // 0 until the first callback; then 1 available, 2 lost.
    public final DeviceStateInfo networkState = new DeviceStateInfo(0);
    public final ArrayList<NetworkListener> listeners = new ArrayList<>();

    private ListenerRegistry() {
    }

    public static synchronized ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    public void register(NetworkListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
