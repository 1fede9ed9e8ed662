/*
 * RxJava observer for the device call-settings screen, with behaviour fixed by the mode given at
 * construction. Mode 0 treats the response data as the member list. A non-empty list replaces the
 * activity's members and shows the list and confirm button, while an empty or missing one shows
 * the empty layout instead. Any other mode only toasts the server message. Loading is dismissed on
 * completion or on error.
 */
package app.device.callback;

import android.view.View;

import com.lanberen.qsw.activity.DeviceSettingCallActivity;
import com.lanberen.qsw.http.BaseResponse;

import app.util.ToastUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.List;

/**
 * 设备拨号列表 / 拨号结果 Observer。
 */
public class DeviceSettingCallObserver implements Observer<BaseResponse> {

    private final int mode;
    private final DeviceSettingCallActivity activity;

    public DeviceSettingCallObserver(DeviceSettingCallActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override public void onSubscribe(Disposable d) {}

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Errors go to the activity's own handler after loading is dismissed.
        activity.dismissLoading();
        activity.handleError(e);
    }

    @Override
    public void onNext(BaseResponse response) {
        if (response==null)return;
        if (mode ==0){
            if (response.getCode() ==200) {
                if (response.getData() != null && ((List) response.getData()).size()>0){
                    // Contents are replaced, not appended, so a repeated fetch does not duplicate
                    // members; the adapter is notified only after the list has changed.
                    activity.members.clear();
                    activity.members.addAll((Collection) response.getData());
                    activity.userAdapter.notifyDataSetChanged();
                    activity.binding.emptyLayout.setVisibility(View.GONE);
                    activity.binding.recycler.setVisibility(View.VISIBLE);
                    activity.binding.btnSure.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.emptyLayout.setVisibility(View.VISIBLE);
                    activity.binding.recycler.setVisibility(View.GONE);
                    activity.binding.btnSure.setVisibility(View.GONE);
                }
            } else {
                // A non-200 code in mode 0 keeps the current list and view visibility as they are.
                ToastUtil.showCustomToast(response.getMsg());
            }
        }else {
            // The server message is toasted whatever the code.
            if (response.getCode() ==200){
                ToastUtil.showCustomToast(response.getMsg());
            } else {
                ToastUtil.showCustomToast(response.getMsg());
            }
        }
    }
}
