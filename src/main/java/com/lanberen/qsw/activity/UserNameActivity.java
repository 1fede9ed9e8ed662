/*
 * Lets the user edit and save the nickname. onCreate binds the views, attaches a text watcher and
 * fills the edit field from the "name" extra; onClick either saves or closes. Saving trims the
 * text and stops on blank input or when no network is available. It then sends memberUserId and
 * nickName to the server, and the observer receives this activity together with the trimmed name.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;
import app.util.ToastUtil;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityUserNameBinding;
import com.lanberen.qsw.http.HttpClientManager;

import app.device.callback.NameSaveObserver;
import app.device.callback.TextLimitWatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import network.NetworkUtil;

import session.UserSession;

public class UserNameActivity extends BaseActivity implements View.OnClickListener {
    public ActivityUserNameBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up every view the layout must contain; a missing one fails with its resource name.
        View root = getLayoutInflater().inflate(2131492975, null, false);
        // The first view is only checked for presence; the root is cast to ConstraintLayout for
        // the binding.
        int id = 2131296665;
        if (ViewBindings.findChildViewById(root, 2131296665) != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            id = 2131296776;
            AppCompatEditText nameEdit = (AppCompatEditText) ViewBindings.findChildViewById(root, 2131296776);
            if (nameEdit != null) {
                id = 2131296860;
                AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296860);
                if (backImage != null) {
                    id = 2131298036;
                    AppCompatTextView saveText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131298036);
                    if (saveText != null) {
                        id = 2131298362;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root,
                                2131298362);
                        if (titleText != null) {
                            binding = new ActivityUserNameBinding(rootLayout, nameEdit, backImage, saveText, titleText);
                            setContentView(rootLayout);

                            setStatusBarColor(getResources().getColor(2131099777));
                            binding.tvSave.setOnClickListener(this);
                            binding.ivBack.setOnClickListener(this);
                            // Added before the setText below, so the watcher also sees the
                            // prefilled name.
                            binding.etName.addTextChangedListener(new TextLimitWatcher(this,3));



                            // A missing extra yields null, which leaves the field empty.
                            String name = getIntent().getStringExtra("name");
                            binding.etName.setText(name);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case 2131298036:
                // Trimmed, so "  abc " is saved as "abc", and input made only of spaces counts as
                // blank.
                String username = binding.etName.getText().toString().trim();
                if (StringUtils.isBlank(username)) {
                    ToastUtil.showCustomToast("请填写昵称");
                    return;
                }
                // Checked before the request is built, so a tap while offline only shows a toast
                // from a string resource.
                if (!NetworkUtil.isNetworkAvailable(this)) {
                    ToastUtil.showCustomToast(getResources().getString(2131755425));
                    return;
                }
                // The body carries the session user id and the new nickname.
                HashMap<String, Object> params = new HashMap<>();
                params.put("memberUserId", UserSession.userId);
                params.put("nickName", username);

                // Sent on an IO thread. The result goes to NameSaveObserver with this activity,
                // the same trimmed name that was sent, and 2.
                HttpClientManager.getRequestService().updateMemberUser(params
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NameSaveObserver(this, username,2));
                break;
            // The back icon closes the screen without saving.
            case 2131296860:
                finish();
                break;
        }
    }
}
