/*
 * Observer that, for each item, sends a fixed five-byte frame over the call's reverse video
 * channel and then calls delayedStart, but only while the activity's sending flag is false. The
 * string item itself is never read. Errors and completion are ignored, and no Disposable is kept.
 */
package app.device.callback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.logger.ZtLog;
import com.lanberen.qsw.activity.DevicePlayCallActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 视频通话时反向发送模拟数据
 */
final public class ReverseVideoObserver implements Observer<String> {
    public final DevicePlayCallActivity activity;

    public ReverseVideoObserver(DevicePlayCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String s) {
        if (!this.activity.sending) {
            long timeMillis = System.currentTimeMillis();
            ZtLog.getInstance().e("msg_EncoderYuvData", "111 5");
            ZtLog.getInstance().e("msg_VideoCall", "发送模拟数据");
            // The frame carries the current time in milliseconds as its timestamp.
            ZtAppSdk.getInstance().getDeviceControlManager(this.activity.cameraModel).sendReverseVideoData(new byte[]{0, 0, 0, 1, 9}, 1, timeMillis);
            this.activity.delayedStart();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
