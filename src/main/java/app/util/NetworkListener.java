/*
 * Callback interface that receives the new network state.
 */
package app.util;

import app.state.DeviceStateInfo;

public interface NetworkListener {
    void onNetworkChanged(DeviceStateInfo stateInfo);
}
