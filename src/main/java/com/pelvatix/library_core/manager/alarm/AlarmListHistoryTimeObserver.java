/*
 * Turns one RxJava stream of AlarmMsgRes into an IMessageListCallback. A response with code 200
 * hands its data to onSuccess, any other code goes to onError with the server message, and a
 * stream error goes to onError as well. Subscription and completion events are ignored.
 */
package com.pelvatix.library_core.manager.alarm;

import com.pelvatix.library_core.callback.IMessageListCallback;
import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.platform.bean.response.alarmMessage.AlarmMsgRes;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AlarmListHistoryTimeObserver implements Observer<AlarmMsgRes> {
    final AlarmMessageManager manager;
    final IMessageListCallback callback;

    public AlarmListHistoryTimeObserver(AlarmMessageManager manager, IMessageListCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(AlarmMsgRes res) {
        ZtLog.getInstance().d(AlarmMessageManager.getLogTag(), "<alarmListHistoryTime> res="+ res);
        if(res.getCode() == 200){
            callback.onSuccess(res.getData());
        } else {
            callback.onError(res.getCode(),res.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // A thrown error carries no server code, so the fixed code 10191010 is sent along with the
        // throwable's text.
        ZtLog.getInstance().d(AlarmMessageManager.getLogTag(), "<alarmListHistoryTime> res="+ e);
        callback.onError(10191010,e.toString());
    }

    @Override
    public void onComplete() {
    }
}
