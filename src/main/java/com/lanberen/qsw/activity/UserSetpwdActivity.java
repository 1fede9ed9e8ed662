/*
 * Lets the signed-in user set a new password. onCreate checks that every required child view
 * exists and builds the binding. It then routes the submit button, the back icon and both eye
 * icons to this activity's onClick. onClick validates the two entries in a fixed order and stops
 * with a toast at the first failure. If all checks pass, it sends the member id and password
 * through updateMemberUser on an IO thread and delivers the result on the main thread. The two
 * visibility flags are the only state kept between taps, one per field.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;
import app.util.ToastUtil;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityUserSetpwdBinding;
import com.lanberen.qsw.http.HttpClientManager;

import app.device.callback.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import session.UserSession;

public class UserSetpwdActivity extends BaseActivity implements View.OnClickListener {
    public ActivityUserSetpwdBinding binding;
    /**
     * Both flags start false, so the first tap on either eye shows that field's text as plain
     * characters.
     */
    public boolean confirmPasswordVisible;
    public boolean passwordVisible = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; setContentView below attaches it once every
        // required view has been found.
        View root = getLayoutInflater().inflate(2131492976, null, false);
        // id of the required view being looked up, reported if it is missing
        int missingId = 2131296665;
        // The lookups run in a fixed order and stop at the first absent view; this view and the
        // two RelativeLayouts are only checked for presence and are not kept in the binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296665) != null) {
            // The root itself is cast, so the layout's root element must be a ConstraintLayout or
            // this line throws ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) root;
            missingId = 2131296779;
            AppCompatEditText etPassword = ViewBindings.findChildViewById(root, 2131296779);
            if (etPassword != null) {
                missingId = 2131296780;
                AppCompatEditText etConfirmPassword = ViewBindings.findChildViewById(root, 2131296780);
                if (etConfirmPassword != null) {
                    missingId = R.id.iv_back;
                    AppCompatImageView ivBack = ViewBindings.findChildViewById(root, R.id.iv_back);
                    if (ivBack != null) {
                        missingId = R.id.iv_look;
                        AppCompatImageView ivEye = ViewBindings.findChildViewById(root, R.id.iv_look);
                        if (ivEye != null) {
                            missingId = R.id.iv_look_confirm;
                            AppCompatImageView ivEye2 = ViewBindings.findChildViewById(root, R.id.iv_look_confirm);
                            if (ivEye2 != null) {
                                missingId = 2131297973;
                                if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131297973) != null) {
                                    missingId = 2131298012;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131298012) != null) {
                                        missingId = R.id.btn_commit;
                                        AppCompatTextView btnSubmit = ViewBindings.findChildViewById(root,
                                                R.id.btn_commit);
                                        if (btnSubmit != null) {
                                            this.binding = new ActivityUserSetpwdBinding(layout, etPassword,
                                                    etConfirmPassword, ivBack, ivEye, ivEye2, btnSubmit);
                                            setContentView(layout);
                                            setStatusBarColor(getResources().getColor(2131099777));
                                            // All four clickable views share this activity as
                                            // listener; onClick tells them apart by view id.
                                            this.binding.btnSubmit.setOnClickListener(this);
                                            this.binding.ivBack.setOnClickListener(this);
                                            this.binding.ivEye.setOnClickListener(this);
                                            this.binding.ivEye2.setOnClickListener(this);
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
        // Reached only when a lookup returned null; getResourceName turns the last recorded id
        // into a readable name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // Trimming drops surrounding spaces before counting, so "  abcd1234 " becomes the
                // 8-character "abcd1234" and passes the length check.
                String password = this.binding.etPassword.getText().toString().trim();
                if (StringUtils.isBlank(password)) {
                    ToastUtil.showCustomToast("请输入密码");
                    return;
                } else if (password.length() < 8 || password.length() > 16) {
                    ToastUtil.showCustomToast("密码长度不符合要求");
                    return;
                } else {
                    String comfirmPassword = this.binding.etConfirmPassword.getText().toString().trim();
                    if (StringUtils.isBlank(comfirmPassword)) {
                        ToastUtil.showCustomToast("请输入确认密码");
                        return;
                    } else if (!password.equals(comfirmPassword)) {
                        ToastUtil.showCustomToast("两次输入的密码不一致");
                        return;
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        // The user id is read from the static UserSession at click time, not when
                        // the screen was created.
                        map.put("memberUserId", UserSession.userId);
                        map.put("password", password);
                        // The request runs on an IO thread and its response is delivered on the
                        // main thread to a ResultObserver built with this activity; onClick
                        // returns at once without waiting.
                        HttpClientManager.getRequestService().updateMemberUser(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(this, 6));
                        return;
                    }
                }
            case R.id.iv_back:
                finish();
                return;
            case R.id.iv_look:
                // toggle password visibility, keeping the cursor position
                int position = this.binding.etPassword.getSelectionStart();
                if (this.passwordVisible) {
                    this.binding.ivEye.setImageResource(2131231562);
                    this.passwordVisible = false;
                    // Swapping the transformation method can move the cursor, so the position
                    // saved above is restored afterwards.
                    this.binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    this.binding.ivEye.setImageResource(2131231560);
                    this.passwordVisible = true;
                    this.binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                this.binding.etPassword.setSelection(position);
                return;
            case R.id.iv_look_confirm:
                // The confirm field toggles exactly like the password field but with its own flag
                // and icon, so the two fields show or hide independently.
                int position2 = this.binding.etConfirmPassword.getSelectionStart();
                if (this.confirmPasswordVisible) {
                    this.binding.ivEye2.setImageResource(2131231562);
                    this.confirmPasswordVisible = false;
                    this.binding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    this.binding.ivEye2.setImageResource(2131231560);
                    this.confirmPasswordVisible = true;
                    this.binding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                this.binding.etConfirmPassword.setSelection(position2);
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }
}
