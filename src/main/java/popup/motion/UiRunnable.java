package popup.motion;

import android.app.Activity;

import app.device.callback.SnapshotRenameCallback;
import app.util.ToastUtil;
import v4.FileDeleter;

/**
 * UI job after a snapshot was saved: kind 18 on the play screen, 24 on the playback screen. The
 * callback's target is the screen and its text the image path.
 */
public final class UiRunnable implements Runnable {
    public final SnapshotRenameCallback callback;
    public final int kind;

    public UiRunnable(SnapshotRenameCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both kinds do the same: add the image to the gallery and tell the user.
        FileDeleter.scanFile((Activity) callback.target, callback.text);
        ToastUtil.showToast("截图成功");
    }
}
