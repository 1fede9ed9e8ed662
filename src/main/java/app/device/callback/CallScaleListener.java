/*
 * Forwards two call-screen events to the device. A volume change goes to the SDK's device-control
 * manager for the activity's camera, and a zoom-scale change is stored on the activity. Both paths
 * read cameraModel from, or write zoomScale to, the activity passed in, so that activity must
 * already hold its camera model when events arrive.
 */
package app.device.callback;

import android.util.Log;

import app.support.VolumeChangeCallback;
import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.lanberen.qsw.activity.DevicePlayCallActivity;

public final class CallScaleListener implements ScaleTextureView.OnScaleChangeListener, VolumeChangeCallback {
    public final DevicePlayCallActivity activity;

    public CallScaleListener(DevicePlayCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVolumeChanged(int volume) {
        DevicePlayCallActivity activity = this.activity;
        IDeviceControlManager deviceControlManager = ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel);
        GetDeviceListRes.CameraModel cameraModel = activity.cameraModel;
        // The device is addressed by ddnsHost and uid of the same camera model used to pick the
        // manager. The outcome comes back through OperationResultCallback, which gets the
        // requested volume, the constant 2 and the activity.
        deviceControlManager.setCameraVolume(cameraModel.ddnsHost, cameraModel.uid, volume, new OperationResultCallback(volume, 2, activity));
    }

    @Override
    public void onScaleChange(float v) {
        DevicePlayCallActivity activity = this.activity;
        Log.e("info", "zoom play init v=" + v);
        // Negative scales are ignored, so zoomScale keeps its last non-negative value; v = -1.0
        // leaves it unchanged, and v = 0.0 is stored.
        if (v >= 0.0f) {
            activity.zoomScale = v;
        }
    }
}
