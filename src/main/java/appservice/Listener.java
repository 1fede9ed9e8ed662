/*
 * Requests the device list for the session user by sending UserSession.userId as memberUserId. The
 * call runs on the IO scheduler, and a ResultObserver delivers the result to the AdCallback on the
 * main thread.
 */
package appservice;

import com.lanberen.qsw.http.HttpClientManager;

import app.device.callback.ResultObserver;
import session.UserSession;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 设备列表服务
 */
public final class Listener {

    /**
     * 获取设备列表
     * @param cb
     */
    public void getDeviceList(AdCallback cb) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("memberUserId", UserSession.userId);

        final var svc = HttpClientManager.getRequestService();
        svc.deviceList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(cb, 16));

    }

}
