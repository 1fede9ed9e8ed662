/*
 * Profile screen of the signed-in user. It shows the stored nickname and phone, refreshes them
 * from the server and sends each row tap to its own screen, dialog or request. onCreate binds the
 * views, gives them all this activity as click listener, and fills the text from AppPrefs before
 * the server answer reaches UserInfoObserver. onClick dispatches on view id. A result with request
 * code 10 is treated as a picked image that is shown and uploaded, and an ACTION_UPDATE_NIKE event
 * that carries a name replaces the shown nickname.
 */
package com.lanberen.qsw.activity;

import app.util.AppPrefs;
import app.util.ToastUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.callback2.CallbackAdapter;
import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.UriUtils;
import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityUserBinding;
import com.lanberen.qsw.dialog.CommonDialog;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.MessageEvent;

import permission.PermissionRequester;

import app.device.callback.UserInfoObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.request.RequestOptions;

import appservice.FileUploader;

import app.devicecontrol.CallbackHub;
import app.devicecontrol.OrderActionTask;

import app.callback3.DispatchHandler;

import session.UserSession;

public class UserActivity extends BaseTitleActivity implements View.OnClickListener {
    public static final int INITIAL_FLAG = 0;
    /**
     * Set only when every required view is found in onCreate; every handler below reads through
     * it.
     */
    public ActivityUserBinding binding;

    @Override
    public void onClick(View v) {
        // Each case matches a view wired in onCreate; an id not listed leaves the switch and does
        // nothing.
        int id = v.getId();
        switch (id) {
            // Both the avatar and its edit badge first ask for all-files storage access. What
            // happens after the request is decided by the callback built from this activity and
            // 13.
            case 2131296579:
            case 2131296910:
                PermissionRequester.prepare(XXPermissions.with(this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")).request(new CallbackHub(this,13));
                break;
            case 2131297984:
                // The nickname currently shown is passed under "name", which UserNameActivity
                // loads into its edit field.
                Intent intent3 = new Intent(UserActivity.this, UserNameActivity.class);
                intent3.putExtra("name", binding.tvName.getText().toString());
                startActivity(intent3);
                break;
            case 2131296542:
                // Logout is confirmed first; the dialog's buttons go to a handler built from this
                // activity and 15.
                CommonDialog dialog = new CommonDialog(this);
                dialog.titleText = "退出登录";
                dialog.contentText = "退出后将不能接收消息，是否确定退出？";
                dialog.setOnButtonClickListener(new DispatchHandler(this,15));

                dialog.show();
                break;
            case 2131298016:
                // Account deletion is refused while UserSession.deviceCount is above zero. For
                // example, one remaining device stops it with a toast asking the user to delete
                // all devices first.
                if(UserSession.deviceCount>0){
                    ToastUtil.showCustomToast("注销前请先删除所有设备");
                    return;
                }
                // This dialog sets only the question and no title. The confirm handling goes to a
                // task built from this activity and 16.
                CommonDialog dialog1 = new CommonDialog(this);
                dialog1.contentText = "确定要注销账号吗？";
                dialog1.setOnButtonClickListener(new OrderActionTask(this,16));


                dialog1.show();
                break;
            case 2131298022:
                Intent intent = new Intent(this, ThirdPartyAccountBindingActivity.class);
                startActivity(intent);

                break;
            case 2131298012:
                // Password setting opens its own screen, and no extras are passed.
                Intent intent2 = new Intent(this, UserSetpwdActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK is handled; a cancelled pick leaves the avatar
        // unchanged.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // The returned URI is turned into a file, so one absolute path feeds both the preview
            // and the upload.
            String path = UriUtils.uri2File(data.getData()).getAbsolutePath();
            // The image shows at once with a circular crop, falling back to a drawable resource if
            // loading fails, without waiting for the upload.
            Glide.with(this).load(path)
                    .apply(RequestOptions.circleCropTransform())
                    .error(2131231037)
                    .into(binding.ivHeader);
            // The upload result goes to a callback built from this activity and 15.
            FileUploader.upload2(path, new CallbackAdapter(this,15));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only nickname-update events with non-null data change the view; the data is cast to
        // String.
        if (event.getAction() == MessageEvent.ACTION_UPDATE_NIKE) {
            if (event.getData() != null) {
                String name = (String) event.getData();
                binding.tvName.setText(name);
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up every view the layout must contain; a missing one fails with its resource name.
        View root = getLayoutInflater().inflate(2131492974, null, false);
        // id tracks the view being looked up, so the exception at the end names the first missing
        // one.
        int id = 2131296542;
        AppCompatButton logoutButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296542);
        if (logoutButton != null) {
            id = 2131296579;
            AppCompatImageView avatarEditImage = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296579);
            if (avatarEditImage != null) {
                id = 2131296645;
                // Some views are only checked for presence and are not kept in the binding.
                if (ViewBindings.findChildViewById(root, 2131296645) != null) {
                    id = 2131296910;
                    AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(root,
                            2131296910);
                    if (avatarImage != null) {
                        id = 2131297984;
                        RelativeLayout nameLayout = (RelativeLayout) ViewBindings.findChildViewById(root, 2131297984);
                        if (nameLayout != null) {
                            id = 2131297994;
                            if (ViewBindings.findChildViewById(root, 2131297994) != null) {
                                id = 2131298012;
                                RelativeLayout passwordLayout = (RelativeLayout) ViewBindings.findChildViewById(root,
                                        2131298012);
                                if (passwordLayout != null) {
                                    id = 2131298016;
                                    RelativeLayout deleteAccountLayout = (RelativeLayout) ViewBindings
                                            .findChildViewById(root, 2131298016);
                                    if (deleteAccountLayout != null) {
                                        id = 2131298022;
                                        RelativeLayout wechatLayout = (RelativeLayout) ViewBindings
                                                .findChildViewById(root, 2131298022);
                                        if (wechatLayout != null) {
                                            id = 2131298361;
                                            TextView nameText = (TextView) ViewBindings.findChildViewById(root,
                                                    2131298361);
                                            if (nameText != null) {
                                                id = 2131298415;
                                                TextView phoneText = (TextView) ViewBindings.findChildViewById(root,
                                                        2131298415);
                                                if (phoneText != null) {
                                                    id = 2131298513;
                                                    if (ViewBindings.findChildViewById(root, 2131298513) != null) {
                                                        id = 2131298514;
                                                        if (ViewBindings.findChildViewById(root, 2131298514) != null) {
                                                            LinearLayout rootLayout = (LinearLayout) root;
                                                            binding = new ActivityUserBinding(rootLayout,
                                                                    logoutButton, avatarEditImage, avatarImage,
                                                                    nameLayout, passwordLayout, deleteAccountLayout,
                                                                    wechatLayout, nameText, phoneText);
                                                            setActivityView(rootLayout);
                                                            setStatusBarColor(getResources().getColor(R.color.white));
                                                            binding.ivHeader.setOnClickListener(this);
                                                            binding.ivAvatarEdit.setOnClickListener(this);
                                                            binding.rlWechat.setOnClickListener(this);
                                                            binding.rlName.setOnClickListener(this);
                                                            binding.rlPassword.setOnClickListener(this);
                                                            binding.rlDeleteAccount.setOnClickListener(this);
                                                            binding.btnLogout.setOnClickListener(this);
                                                            // Cached values from preferences show at once, or
                                                            // empty text if none were stored. The server answer
                                                            // arrives later through UserInfoObserver.
                                                            binding.tvName.setText(AppPrefs.prefs.getString("nikeName", ""));
                                                            binding.tvPhone.setText(AppPrefs.prefs.getString("phone", ""));
                                                            HashMap<String, Object> map = new HashMap<>();
                                                            // Fetched on an IO thread and observed on the main
                                                            // thread, so the observer can update views.
                                                            HttpClientManager.getRequestService().getMemberUserInfo(UserSession.userId)
                                                                    .subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribe(new UserInfoObserver(this));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
