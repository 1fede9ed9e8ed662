/*
 * Handles a failure on the UI thread in one of two ways, fixed by the constructor used. Built from
 * a live-play callback, it reacts to the error code. Built from a code and message, it shows a
 * screenshot-failure toast. The target field holds the callback in the first case and the message
 * string in the second.
 */
package app.device.callback;

import android.os.Handler;

import app.util.ToastUtil;
import com.pelvatix.library_core.ZtAppSdk;
import com.lanberen.qsw.activity.DevicePlayActivity2;

public final class RealPlayErrorTask implements Runnable {
    public final int kind;
    public final int code;
    public final Object target;

    /**
     * Kind 1: the target is the error message used in the toast.
     */
    public RealPlayErrorTask(int i, String error) {
        this.target = error;
        this.kind = 1;
        this.code = i;
    }

    /**
     * Kind 0: the error string is not kept; only the code decides the reaction.
     */
    public RealPlayErrorTask(RealPlayCallback2 callback, int i, String error) {
        this.kind = 0;
        this.target = callback;
        this.code = i;
    }

    public void run() {
        switch (this.kind) {
            case 0:

                final RealPlayCallback2 callbacks2 = (RealPlayCallback2) this.target;
                DevicePlayActivity2 activity =
                        callbacks2.activity;
                int i = this.code;
                // -2 hides the spinner and sets loading to true. -5 removes any pending message 11
                // and queues a new one after 1500 ms. -1 stops live play through
                // DevicePlayCallback in mode 1 when a camera model exists. Other codes do nothing.
                if (i == -2) {
                    activity.binding.loadingPlay.hideLoading();
                    activity.loading = true;

                } else if (i == -5) {
                    Handler handler = activity.handler;
                    handler.removeMessages(11);
                    handler.sendEmptyMessageDelayed(11, 1500);
                } else if (i == -1) {
                    if (activity.cameraModel != null) {
                        ZtAppSdk.getInstance().getDeviceControlManager(activity.cameraModel)
                                .stopRealPlay(new DevicePlayCallback(activity, 1));
                    }

                }
                return;

            default:
                int code = this.code;
                String er = (String) this.target;
                ToastUtil.showToast("截图失败 code = " + code + ", error = " + er);
                return;
        }
    }
}
