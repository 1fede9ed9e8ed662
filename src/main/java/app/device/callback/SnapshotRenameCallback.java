/*
 * Result callback shared by three operations, chosen by mode. Modes 0 and 1 follow a snapshot on
 * DevicePlayActivity2 and DevicePlayback2Activity respectively. In those modes text holds the
 * image path, and on success a sibling "_flip.jpg" file is deleted for fake three-screen cameras
 * before a UiRunnable is posted. Mode 2, set by the second constructor, renames a saved position:
 * success writes the new name into the entity and refreshes the popup's adapter.
 */
package app.device.callback;

import com.pelvatix.library_core.callback.IResultCallback;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DevicePlayback2Activity;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.dialog.PopCollectionPosition;
import com.lanberen.qsw.model.CollectionPosEntity;
import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtil;
import popup.motion.UiRunnable;
import v4.FileDeleter;

import java.io.File;

public final class SnapshotRenameCallback implements IResultCallback {
    public final Object entity;
    public final int mode;
    public final Object target;
    public final String text;

    /**
     * target must be the type the chosen mode casts to: DevicePlayActivity2 for 0 and
     * DevicePlayback2Activity for 1.
     */
    public SnapshotRenameCallback(BaseActivity activity, String path, String entity, int mode) {
        this.mode = mode;
        this.target = activity;
        this.text = path;
        this.entity = entity;
    }

    /**
     * Always sets mode 2, so this object takes the default branches; text is the new name.
     */
    public SnapshotRenameCallback(PopCollectionPosition popCollectionPosition, CollectionPosEntity collectionPosEntity, String name) {
        this.mode = 2;
        this.target = popCollectionPosition;
        this.entity = collectionPosEntity;
        this.text = name;
    }

    @Override
    public final void onError(int code, String message) {
        switch (this.mode) {
            case 0:
                // The error message is toasted on the UI thread through FileCleanupRunnable mode
                // 0.
                Logger.log("截图失败 code=" + code + ",error=" + message);
                ((DevicePlayActivity2) this.target).runOnUiThread(new FileCleanupRunnable(message, 0));
                return;
            case 1:
                ((DevicePlayback2Activity) this.target).runOnUiThread(new RealPlayErrorTask(code, message));
                return;
            default:
                ToastUtil.showCustomToast("修改收藏位置名称失败");
                Logger.log("修改收藏位置名称失败 code = " + code + ", error = " + message);
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (this.mode) {
            case 0:
                DevicePlayActivity2 devicePlayActivity2 = (DevicePlayActivity2) this.target;
                GetDeviceListRes.CameraModel cameraModel = devicePlayActivity2.cameraModel;
                // The flip copy is removed only when a camera is set and CameraModelHelp reports a
                // fake three-screen model.
                if (cameraModel != null && CameraModelHelp.isFakeThreeScreen(cameraModel)) {
                    String path = this.text;
                    // Replaces the extension with the suffix, e.g. /a/b/shot.jpg becomes
                    // /a/b/shot_flip.jpg.
                    String substring = path.substring(0, path.lastIndexOf("."));
                    StringBuilder sb = new StringBuilder();
                    sb.append(substring);
                    sb.append("_flip.jpg");
                    String flipPath = sb.toString();
                    if (!StringUtils.isBlank(flipPath)) {
                        FileDeleter.delete(new File(flipPath));
                    }
                }
                // UiRunnable 18 carries the follow-up to the main thread once the flip file has
                // been handled.
                devicePlayActivity2.runOnUiThread(new UiRunnable(this, 18));
                return;
            case 1:
                DevicePlayback2Activity devicePlayback2Activity = (DevicePlayback2Activity) this.target;
                GetDeviceListRes.CameraModel cameraModel2 = devicePlayback2Activity.cameraModel;
                if (cameraModel2 != null && CameraModelHelp.isFakeThreeScreen(cameraModel2)) {
                    String path = this.text;
                    String substring = path.substring(0, path.lastIndexOf("."));
                    StringBuilder sb = new StringBuilder();
                    sb.append(substring);
                    sb.append("_flip.jpg");
                    String flipPath = sb.toString();
                    if (!StringUtils.isBlank(flipPath)) {
                        FileDeleter.delete(new File(flipPath));
                    }
                }
                // Same steps as mode 0, but for the playback screen, posting UiRunnable 24
                // instead.
                devicePlayback2Activity.runOnUiThread(new UiRunnable(this, 24));
                return;
            default:
                ((CollectionPosEntity) this.entity).setName(this.text);
                ((PopCollectionPosition) this.target).adapter.notifyDataSetChanged();
                ToastUtil.showCustomToast("修改收藏位置名称成功");
                return;
        }
    }
}
