/*
 * Runnable for a call error reported through RealPlayCallback. It always hides the play loading
 * view of the DevicePlayCallActivity held as that callback's target, and shows the message as a
 * toast only when code is -5 and the activity is in the foreground.
 */
package app.device.callback;

import app.util.ToastUtil;

import com.lanberen.qsw.activity.DevicePlayCallActivity;

/**
 * 通话错误任务
 * 功能：处理通话过程中的错误（RealPlayCallback 中）
 * 说明：当通话过程中出现错误时执行
 */
final public class CallErrorTask implements Runnable {
    public final RealPlayCallback target;
    public final int code;
    public final String message;

    public CallErrorTask(RealPlayCallback target, int code, String message) {
        this.target = target;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        DevicePlayCallActivity ctx = (DevicePlayCallActivity) target.target;
        ctx.binding.loadingPlay.hideLoading();
        if (code == -5 && ctx.isForeground()) {
            ToastUtil.showCustomToast(message);
        }
    }
}
