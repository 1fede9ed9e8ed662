package app.support;

import com.lanberen.qsw.model.DeviceInfoEntity;

/**
 * Told which device was picked in PopSelectDevice.
 */
public interface DeviceSelectListener {
    void onDeviceSelected(DeviceInfoEntity device);
}
