/*
 * RxJava observer for the device sharing screen. Mode 0 loads the list of share users, and any
 * other mode handles removing one user. Loading replaces the activity's shareUsers and refreshes
 * the adapter, or hides the list and its title when nothing comes back. Removal deletes the entry
 * at selectedPosition once the server answers 200. Non-200 responses toast the server message and
 * change nothing.
 */
package app.device.callback;

import android.view.View;

import com.lanberen.qsw.activity.DeviceShareActivity;
import com.lanberen.qsw.http.BaseResponse;

import app.util.ToastUtil;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.List;

/**
 * 设备分享列表 / 删除分享用户 Observer。
 */
public class DeviceShareListObserver implements Observer<BaseResponse> {

    /**
     * Selects list loading (0) or user removal (any other value).
     */
    private final int mode;
    private final DeviceShareActivity activity;

    public DeviceShareListObserver(DeviceShareActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override public void onSubscribe(Disposable d) {}

    @Override public void onComplete() {}

    /**
     * Failures are reported to the user with a toast.
     */
    @Override public void onError(Throwable e) {
        ToastUtil.showCustomToast(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    public void onNext(BaseResponse response) {
        if (response==null)return;
        if (mode == 0) {
            if (response.getCode() ==200) {
                if (response.getData() != null && ((List) response.getData()).size()>0){
                    // Contents are replaced in place, so the adapter keeps the same list instance
                    // and only needs a full refresh.
                    activity.shareUsers.clear();
                    activity.shareUsers.addAll((Collection) response.getData());
                    activity.shareUserAdapter.notifyDataSetChanged();
                }else {
                    // An empty result hides the views with INVISIBLE, so they keep their space,
                    // and the old shareUsers entries stay in the list.
                    activity.binding.recyclerView.setVisibility(View.INVISIBLE);
                    activity.binding.shareTitleLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                ToastUtil.showCustomToast(response.getMsg());
            }
        } else {
            if (200 == response.getCode()) {
                // selectedPosition must already point at the removed user; the list shrinks before
                // the adapter is told so both agree on the new size.
                activity.shareUsers.remove(activity.selectedPosition);
                activity.shareUserAdapter.notifyItemRemoved(activity.selectedPosition);
            } else {
                ToastUtil.showCustomToast(response.getMsg());
            }
        }
    }
}
