/*
 * Acts both as the options listener for DevicePlayActivity and as a permission result callback.
 * Option 1 requests camera, audio-record and overlay permissions, with a CloudLogCallbackHandler
 * receiving the result. Any other option stops a running talk, or else asks for RECORD_AUDIO with
 * a fresh instance of this class. That instance's onGranted switches the talk views to the hang-up
 * state and starts talk through the SDK.
 */
package app.device.callback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.manager.cloud.CloudLogCallbackHandler;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.activity.DevicePlayActivity;

import permission.PermissionRequester;
import app.support.DeviceCallListener;

import java.util.List;

/**
 * [ 权限 ]请求结果回调
 * 用于[ DevicePlayActivity :: 对讲 ]和[ 系统权限请求 ]
 */
public final class PermissionGrantCallback implements DeviceCallListener, OnPermissionCallback {

    public final DevicePlayActivity activity;

    public PermissionGrantCallback(DevicePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(int type) {
        if (type == 1) {
            PermissionRequester.prepare(XXPermissions.with(activity)
                .permission(Permission.CAMERA, Permission.RECORD_AUDIO, Permission.SYSTEM_ALERT_WINDOW))
                    .request(new CloudLogCallbackHandler());
        } else {
            // The same option toggles talk. An active talk is stopped; otherwise permission is
            // requested first, and talk starts only after it is granted.
            if (this.activity.isTalking) {
                this.activity.stopTalk();
            } else {
                PermissionRequester.prepare(XXPermissions.with(activity).permission(Permission.RECORD_AUDIO))
                        .request(new PermissionGrantCallback(activity));
            }
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Only a full grant continues. A talk that is already running returns early, so talk is
        // not started twice.
        if (all) {
            if (this.activity.isTalking) {
                return;
            }
            this.activity.binding.tvVideoTalk.setText("点击挂断");
            this.activity.binding.tvVideoTalk.setSelected(true);
            this.activity.binding.ivVideoTalk.setSelected(true);
            // The views above change before the SDK answers. A DevicePlayResultCallback with type
            // 2 receives the start-talk result.
            ZtAppSdk.getInstance().getDeviceControlManager(this.activity.cameraModel).startTalk(false,
                    new DevicePlayResultCallback(this.activity, 2));
        }
    }
}
