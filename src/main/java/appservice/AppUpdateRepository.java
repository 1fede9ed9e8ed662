/*
 * Fetches the Android app version. The request runs on the IO scheduler, and a ResultObserver
 * wrapping the caller's callback observes the result on the main thread.
 */
package appservice;

import com.lanberen.qsw.http.HttpClientManager;

import app.device.callback.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AppUpdateRepository {

    public void getUpdate(AppUpdateCallback cb) {
        final var svc = HttpClientManager.getRequestService();
        svc.getAndroidAppVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(cb, 19));

    }

}
