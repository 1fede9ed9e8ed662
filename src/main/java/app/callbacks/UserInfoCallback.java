/*
 * Fills the profile tab's nickname and phone from a user query observed through RxJava, and passes
 * any error message to the fragment.
 */
package app.callbacks;

import com.lanberen.qsw.fragment.FragmentMine;
import com.lanberen.qsw.model.UserResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Shows the fetched nickname and phone on the profile tab.
 */
public final class UserInfoCallback implements Observer<UserResult> {
    public final FragmentMine fragment;

    public UserInfoCallback(FragmentMine fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(UserResult userResult) {
        // Only a code 200 result with data changes the views, and only while the binding is set;
        // any other result is dropped silently.
        if (userResult != null && userResult.getCode() == 200 && userResult.getData() != null
                && fragment.binding != null) {
            UserResult.UserEntity user = userResult.getData();
            fragment.binding.tvNickname.setText(user.getNickName());
            // The phone field shows the user name value.
            fragment.binding.tvPhone.setText(user.getUserName());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The message is passed as is, even when it is null.
        fragment.showError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
