/*
 * Receives the user-info result for the about screen and copies its ad-serving setting into the ad
 * switch. Errors and completion both dismiss the loading indicator, and errors also go to the
 * activity's error handler.
 */
package app.device.callback;

import com.lanberen.qsw.activity.AboutActivity;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.model.UserResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class AboutAdObserver implements Observer<UserResult> {

    public final AboutActivity activity;

    public AboutAdObserver(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(UserResult userResult) {
        if (userResult != null && 200 == userResult.getCode()) {
            // Null data or any status other than 1 unchecks the switch. A response code other than
            // 200 leaves the switch as it was.
            if (userResult.getData() != null
                    && userResult.getData().getAdServingStatus() == 1) {
                activity.binding.switchAd.setChecked(true);
            } else {
                activity.binding.switchAd.setChecked(false);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        BaseActivity host = activity;
        host.dismissLoading();
        host.handleError(t);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
