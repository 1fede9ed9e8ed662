/*
 * Observes the requests of the message detection screen, with type choosing the request. Type 0 is
 * a page load. On code 200 it clears the list when page is 1, appends the rows, and updates
 * load-more and the empty or content view. Type 1 and any other type are actions whose success
 * simulates a tap on the edit button. Errors show a toast. Completion ends the refresh and
 * load-more animations for type 0 and dismisses loading for the others.
 */
package app.device.callback;

import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.AlarmMessageEntity;
import com.lanberen.qsw.model.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import network.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MsgDetectObserver implements Observer {
    private final int type;
    private final MsgDetectActivity activity;

    public MsgDetectObserver(MsgDetectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        switch (type) {
            case 0: {
                BaseResponse<AlarmMessageEntity> response = (BaseResponse<AlarmMessageEntity>) o;
                activity.binding.status.hideAll();
                if (response.getCode() == 200) {
                    // Page 1 replaces the list; later pages append to it.
                    if (activity.page == 1) {
                        activity.messages.clear();
                    }
                    AlarmMessageEntity data = response.getData();
                    if (data != null) {
                        if (data.isHasNextPage()) {
                            // Load-more is enabled only when the server reports another page.
                            activity.binding.refreshLayout.setEnableLoadMore(true);
                        } else {
                            activity.binding.refreshLayout.setEnableLoadMore(false);
                        }
                        if (data.getRows() != null && data.getRows().size() > 0) {
                            activity.messages.addAll(data.getRows());
                            // In edit mode, new rows take the current select-all state, so rows
                            // loaded after a select-all arrive selected.
                            if (activity.editMode) {
                                activity.setAllSelected(data.getRows(), activity.selectAll);
                            }
                        }
                    }
                    // Notified even when data is null, so a cleared first page shows as empty.
                    activity.adapter.notifyDataSetChanged();
                    if (activity.messages.size() == 0) {
                        activity.binding.status.setType(1);
                        activity.binding.status.showEmpty();
                    } else {
                        // data can be null here when earlier pages already filled the list.
                        if (data != null) {
                            activity.adapter.setHasNextPage(data.isHasNextPage());
                        }
                        activity.binding.status.hideAll();
                    }
                }
                break;
            }
            case 1:
                if (((BaseResponse) o).getCode() == 200) {
                    // Simulates a tap so the edit button's own click handler runs after the action
                    // succeeds.
                    activity.binding.btnEdit.performClick();
                    // Only type 1 also posts MessageEvent 18.
                    EventBus.getDefault().post(new MessageEvent(18));
                }
                break;
            default:
                if (((BaseResponse) o).getCode() == 200) {
                    activity.binding.btnEdit.performClick();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (type) {
            case 0:
                activity.binding.status.hideAll();
                activity.showToast(e.getMessage());
                // 无网络且列表为空时显示错误页
                if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext()) && activity.messages.size() == 0) {
                    activity.binding.status.showError();
                } else {
                    activity.binding.status.hideAll();
                }
                // Errors must end refresh and load-more here, because under RxJava's contract
                // onComplete does not follow onError.
                activity.binding.refreshLayout.finishRefresh();
                activity.binding.refreshLayout.finishLoadMore();
                break;
            default:
                activity.showToast(e.getMessage());
                // For the same reason, loading is dismissed here, since onComplete will not follow
                // an error.
                activity.dismissLoading();
                break;
        }
    }

    @Override
    public void onComplete() {
        switch (type) {
            case 0:
                activity.binding.refreshLayout.finishRefresh();
                activity.binding.refreshLayout.finishLoadMore();
                break;
            default:
                activity.dismissLoading();
                break;
        }
    }
}
