/*
 * RxJava observer that fills the user screen from a user-info response. On code 200 with non-null
 * data, Glide loads the avatar as a circle into ivHeader, and the nickname and user name are set.
 * A MessageEvent with action 3 is then posted on the default EventBus. Errors go to
 * activity.handleError, and other codes or null data change nothing.
 */
package app.device.callback;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.lanberen.qsw.activity.UserActivity;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.model.UserResult;

import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class UserInfoObserver implements Observer<UserResult> {

    public final UserActivity activity;

    public UserInfoObserver(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(UserResult userResult) {
        if (userResult != null) {
            if (200 == userResult.getCode()) {
                UserResult.UserEntity userEntity = userResult.getData();
                if (userEntity != null) {
                    setUserInfoView(userEntity.getAvatar(), userEntity.getNickName(), userEntity.getUserName());
                    userEntity.getAvatar();
                    // 通知其它页面用户信息已更新
                    MessageEvent event = new MessageEvent();
                    // The event carries only the action code, no user fields.
                    event.setAction(3);
                    EventBus.getDefault().post(event);
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Failed requests are handed to the activity's own error handling.
        activity.handleError(throwable);
    }

    @Override
    public void onComplete() {

    }

    private void setUserInfoView(String avatar, String nickName, String userName) {
        AppCompatImageView avatarView = activity.binding.ivHeader;
        // error sets the drawable shown in place of the avatar when loading fails;
        // circleCropTransform crops the loaded image to a circle.
        Glide.with(activity).load(avatar).apply(RequestOptions.circleCropTransform()).error(2131231037).into(avatarView);
        activity.binding.tvName.setText(nickName);
        activity.binding.tvPhone.setText(userName);
    }
}
