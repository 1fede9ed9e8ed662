/*
 * Starts two-way talk on DevicePlayLandscapeActivity through two permission steps.
 * onPermissionGranted requests RECORD_AUDIO through XXPermissions with this object as the result
 * callback. onGranted then starts talk only when every requested permission was granted and talk
 * is not already running.
 */
package app.device.callback;

import com.pelvatix.library_core.ZtAppSdk;
import com.hjq.permissions.OnPermissionCallback;
import com.lanberen.qsw.activity.DevicePlayLandscapeActivity;
import com.hjq.permissions.XXPermissions;
import lanberen.ui.PermissionResultCallback;
import permission.PermissionRequester;

import java.util.List;

/**
 * 通话权限回调
 * 功能：处理语音对讲时的权限请求结果
 * 说明：当用户授予权限后，启动语音对讲功能
 */
final public class TalkPermissionCallback implements PermissionResultCallback, OnPermissionCallback {
    public final DevicePlayLandscapeActivity activity;

    public TalkPermissionCallback(DevicePlayLandscapeActivity activity) {
        this.activity = activity;
    }

    /**
     * A click on the drag layout asks for RECORD_AUDIO, as the talk button does.
     */
    @Override
    public void onPermissionGranted() {
        PermissionRequester.prepare(XXPermissions.with(activity).permission("android.permission.RECORD_AUDIO")).request(this);
    }

    @Override
    public void onGranted(List<String> list, boolean allGranted) {
        DevicePlayLandscapeActivity ctx = this.activity;
        // A partial grant does nothing, and so does a grant while isTalking is set, so no second
        // talk session is started.
        if (allGranted) {
            if (!ctx.isTalking) {
                ctx.binding.tvTalk.setSelected(true);
                this.activity.binding.btnTalk.setSelected(true);
                // Both talk views are marked selected before startTalk, and the talk result goes
                // to LandscapeControlCallback with kind 5.
                ZtAppSdk.getInstance().getDeviceControlManager(this.activity.cameraModel).startTalk(false, new LandscapeControlCallback(this.activity, 5));
            }
        }
    }
}
