/*
 * Records the ad-serving flag from a user-info response. Only a non-null response with code 200
 * and data changes anything, and then the flag goes both to UserSession.openAd and to saved
 * preferences. Errors leave the earlier values in place.
 */
package appservice;

import com.lanberen.qsw.model.UserResult;

import app.util.AppPrefs;
import session.UserSession;

import io.reactivex.disposables.Disposable;

public final class AdStatusObserver implements io.reactivex.Observer<UserResult> {
    @Override
    public void onSubscribe(Disposable d) {

    }
    @Override
    public void onNext(UserResult v) {
        if (v != null) {
            if (200 == v.getCode() && v.getData() != null) {

                // Only status 0 turns ads off; any other value turns them on.
                if (((UserResult.UserEntity) v.getData()).getAdServingStatus() == 0) {
                	UserSession.openAd = false;
                    AppPrefs.saveAdServingStatus(0);
                } else {
                	UserSession.openAd = true;
                    AppPrefs.saveAdServingStatus(1);
                }


            }
        }
    }
    @Override
    public void onError(Throwable e) {

    }
    @Override
    public void onComplete() {

    }
}
