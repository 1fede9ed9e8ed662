/*
 * Shows a screenshot-failure toast with the error code and message when run. All three mode
 * branches produce the same text, so the mode does not change the output.
 */
package app.device.callback;

import app.util.ToastUtil;

public final class SnapFailLogTask implements Runnable {
    public final int mode;
    public final int code;
    public final String error;

    public SnapFailLogTask(int code, int mode, String error) {
        this.mode = mode;
        this.code = code;
        this.error = error;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:

                ToastUtil.showToast("截图失败 code = " + code + ", error = " + error);
                return;
            case 1:
                ToastUtil.showToast("截图失败 code = " + code + ", error = " + error);

                return;
            default:
                ToastUtil.showToast("截图失败 code = " + code + ", error = " + error);

        }
    }
}
