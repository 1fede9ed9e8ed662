/*
 * Receives the call-status response for DevicePlayCallActivity through RxJava and decides whether
 * the call can go on. Both mode values run the same logic and differ only in the code given to the
 * ActivityUiTask posted on refusal: 22 for mode 0, 23 otherwise. A server code of 200 with a
 * status code of 1 loads device details for the current device, with DeviceListCallback handling
 * the result. Any other status shows a toast. Errors go to the activity's handleError, and the
 * tvTime view is stopped. onComplete and onSubscribe ignore every mode.
 */
package app.device.callback;

import app.util.ToastUtil;
import com.syrano.encoder.ActivityUiTask;
import com.lanberen.qsw.activity.DevicePlayCallActivity;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.CallStatusEntity;
import loader.DeviceDetailLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CallStatusObserver implements Observer {
    public final DevicePlayCallActivity activity;
    /**
     * 0 selects the first branch and every other value falls to default, so 1 and any unexpected
     * number behave alike.
     */
    public final int mode;

    public CallStatusObserver(DevicePlayCallActivity devicePlayCallActivity, int i) {
        this.mode = i;
        this.activity = devicePlayCallActivity;
    }

    private final void stopRetry() {
    }

    private final void startRetry() {
    }

    private final void holdDisposable(Disposable disposable) {
    }

    private final void releaseDisposable(Disposable disposable) {
    }

    @Override // io.reactivex.Observer
    public final void onComplete() {
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return;
        }
    }

    @Override // io.reactivex.Observer
    public final void onError(Throwable th) {
        // Both branches call handleError and then tvTime.stop(). The error is not rethrown, so the
        // stream ends here.
        switch (this.mode) {
            case 0:
                DevicePlayCallActivity devicePlayCallActivity = this.activity;
                devicePlayCallActivity.handleError(th);
                devicePlayCallActivity.binding.tvTime.stop();
                return;
            default:
                DevicePlayCallActivity devicePlayCallActivity2 = this.activity;
                devicePlayCallActivity2.handleError(th);
                devicePlayCallActivity2.binding.tvTime.stop();
                return;
        }
    }

    @Override // io.reactivex.Observer
    public final void onNext(Object obj) {
        switch (this.mode) {
            case 0:
                DevicePlayCallActivity devicePlayCallActivity = this.activity;
                BaseResponse response = (BaseResponse) obj;
                // Checks run from outer to inner. A null response does nothing, a code other than
                // 200 shows the response message, and null data does nothing; only then is the
                // status code read. Example: code 200 with data code 1 loads device details, while
                // code 200 with data code 0 toasts the data message and schedules the follow-up
                // task.
                if (response != null) {
                    if (response.getCode() == 200) {
                        if (response.getData() != null) {
                            if (((CallStatusEntity) response.getData()).getCode() == 1) {
                                DeviceDetailLoader loader = DeviceDetailLoader.getInstance();
                                String deviceNumber = devicePlayCallActivity.deviceInfo.getDeviceNumber();
                                DeviceListCallback callback = new DeviceListCallback(devicePlayCallActivity);
                                // getClass() only has an effect if getInstance() returned null, in
                                // which case it throws NullPointerException. load is static and is
                                // called on the class.
                                loader.getClass();
                                DeviceDetailLoader.load(deviceNumber, callback);
                                return;
                            }
                            ToastUtil.showCustomToast(((CallStatusEntity) response.getData()).getMsg());
                            // The follow-up task runs on the activity handler 1000 ms later, not
                            // at once.
                            devicePlayCallActivity.handler.postDelayed(new ActivityUiTask(this, 22), 1000L);
                            return;
                        }
                        return;
                    }
                    ToastUtil.showCustomToast(response.getMsg());
                    return;
                }
                return;
            default:
                DevicePlayCallActivity devicePlayCallActivity2 = this.activity;
                BaseResponse response2 = (BaseResponse) obj;
                if (response2 != null) {
                    if (response2.getCode() == 200) {
                        if (response2.getData() != null) {
                            if (((CallStatusEntity) response2.getData()).getCode() == 1) {
                                DeviceDetailLoader loader2 = DeviceDetailLoader.getInstance();
                                String deviceNumber2 = devicePlayCallActivity2.deviceInfo.getDeviceNumber();
                                DeviceListCallback callback2 = new DeviceListCallback(devicePlayCallActivity2);
                                loader2.getClass();
                                DeviceDetailLoader.load(deviceNumber2, callback2);
                                return;
                            }
                            ToastUtil.showCustomToast(((CallStatusEntity) response2.getData()).getMsg());
                            devicePlayCallActivity2.handler.postDelayed(new ActivityUiTask(this, 23), 1000L);
                            return;
                        }
                        return;
                    }
                    ToastUtil.showCustomToast(response2.getMsg());
                    return;
                }
                return;
        }
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return;
        }
    }
}
