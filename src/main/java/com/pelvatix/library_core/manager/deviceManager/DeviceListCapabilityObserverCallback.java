package com.pelvatix.library_core.manager.deviceManager;

import com.pelvatix.library_core.callback.IDeviceCapabilityCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.Capability;
import com.pelvatix.library_core.platform.bean.response.capabilitySet.DeviceCapabilitySet;

import org.litepal.LitePal;

/**
 * Capability fetch for one record of a device list. A fetched set is attached and cached as in
 * getDeviceDetailInfo; a failed fetch leaves the record without a set. Either way the record
 * counts as resolved, and the last one delivers the list.
 */
public class DeviceListCapabilityObserverCallback implements IDeviceCapabilityCallback {
    public final DeviceListCapabilityObserver observer;
    public final GetDeviceListRes.CameraModel model;

    public DeviceListCapabilityObserverCallback(DeviceListCapabilityObserver observer, GetDeviceListRes.CameraModel model) {
        this.observer = observer;
        this.model = model;
    }

    @Override
    public void onSuccess(DeviceCapabilitySet deviceCapabilitySet) {
        if (deviceCapabilitySet != null) {
            model.setDeviceCapabilitySet(deviceCapabilitySet);
            // The row for this uid is updated in place; one is created only when none exists.
            Capability capability = LitePal.where("uid = ?", model.getUid()).findFirst(Capability.class);
            if (capability == null) {
                capability = new Capability();
            }
            capability.setUid(model.getUid());
            capability.setCapabilityKey(model.getCapabilityKey());
            capability.setCapabilityJson(deviceCapabilitySet.getSelf());
            capability.save();
        }
        resolved();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        resolved();
    }

    private void resolved() {
        if (observer.pendingCount.decrementAndGet() == 0 && observer.callback != null) {
            observer.callback.onSuccess(observer.res.getData());
        }
    }
}
