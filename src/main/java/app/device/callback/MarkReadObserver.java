/*
 * Observes the reply to marking one alarm message as read. On response code 200 it sets the
 * message's read status to 1, refreshes that row while the activity is alive, and posts a
 * MessageEvent of type 18. Other codes, errors and completion change nothing.
 */
package app.device.callback;

import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.AlarmMessageEntity;
import com.lanberen.qsw.model.MessageEvent;
import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MarkReadObserver implements Observer {
    private final MsgDetectActivity activity;
    private final AlarmMessageEntity.AlarmMessage message;

    public MarkReadObserver(MsgDetectActivity activity, AlarmMessageEntity.AlarmMessage message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object result) {
        // The result is cast to BaseResponse, so the subscribed stream must emit that type.
        if (((BaseResponse) result).getCode() == 200) {
            message.setReadStatus(1);
            // Skips the adapter update once the activity is destroyed, but the event below is
            // still posted.
            if (!activity.isDestroyed()) {
                int position = activity.messages.indexOf(message);
                // indexOf matches by equals; -1 means the message is no longer in the list, and no
                // row is refreshed.
                if (position >= 0) {
                    activity.adapter.notifyItemChanged(position);
                }
            }
            EventBus.getDefault().post(new MessageEvent(18));
        }
    }
}
