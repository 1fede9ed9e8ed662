/*
 * Resets a forgotten password: the user types a phone, requests a code, then enters the code and a
 * new password twice. onCreate checks that every required view exists and builds the binding
 * before it attaches any listener. onClick handles five taps by view id. Back finishes the screen,
 * and the send-code text validates the phone and requests a code. Submit runs its checks in a
 * fixed order and posts userName, password and verificationCode. The two eye icons toggle masking
 * on their password fields. Both network calls run on an IO thread and report on the main thread
 * to FindPwdObserver, created with 0 for the code request and 1 for the reset.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;
import app.util.ToastUtil;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityLoginFindPwdBinding;
import com.lanberen.qsw.http.HttpClientManager;

import app.device.callback.CodeCountDownTimer;
import app.device.callback.FindPwdObserver;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * The activity is its own click listener; the ids compared in onClick are the ones its views were
 * looked up by in onCreate.
 */
public class LoginFindPwdActivity extends BaseActivity implements View.OnClickListener {
    public ActivityLoginFindPwdBinding loginFindPwdBinding;
    /**
     * Set from the trimmed code field on submit and read only there.
     */
    public String verifyCode;
    /**
     * Re-read from the phone field on every send-code and submit tap, so submit sends whatever the
     * field holds at that moment.
     */
    public String phone;
    /**
     * Not assigned in this class; onDestroy cancels and clears it whenever it holds a timer.
     */
    public CodeCountDownTimer countDownTimer;
    /**
     * These flags record whether each field currently shows plain text. Both start false, so the
     * first tap on either eye icon takes the reveal branch.
     */
    public boolean passwordVisible = false;
    public boolean confirmPasswordVisible = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492958, null, false);
        // id of the first required view missing from the layout
        int missingId = 2131296529;
        // missingId is updated before each lookup, so the first lookup that returns null skips
        // every nested if and ends at the throw naming that view.
        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296529);
        if (submitButton != null) {
            missingId = 2131296538;
            AppCompatTextView sendCodeText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131296538);
            if (sendCodeText != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                missingId = 2131296772;
                AppCompatEditText codeEdit = (AppCompatEditText) ViewBindings.findChildViewById(root, 2131296772);
                if (codeEdit != null) {
                    missingId = 2131296777;
                    AppCompatEditText phoneEdit = (AppCompatEditText) ViewBindings.findChildViewById(root, 2131296777);
                    if (phoneEdit != null) {
                        missingId = 2131296779;
                        AppCompatEditText passwordEdit = (AppCompatEditText) ViewBindings.findChildViewById(root,
                                2131296779);
                        if (passwordEdit != null) {
                            missingId = 2131296780;
                            AppCompatEditText confirmPasswordEdit = (AppCompatEditText) ViewBindings
                                    .findChildViewById(root, 2131296780);
                            if (confirmPasswordEdit != null) {
                                missingId = 2131296860;
                                AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(root,
                                        2131296860);
                                if (backImage != null) {
                                    missingId = 2131296921;
                                    AppCompatImageView passwordVisibleImage = (AppCompatImageView) ViewBindings
                                            .findChildViewById(root, 2131296921);
                                    if (passwordVisibleImage != null) {
                                        missingId = 2131296922;
                                        AppCompatImageView confirmPasswordVisibleImage = (AppCompatImageView) ViewBindings
                                                .findChildViewById(root, 2131296922);
                                        if (confirmPasswordVisibleImage != null) {
                                            missingId = 2131297972;
                                            // These four layouts and the three text views checked
                                            // below must exist, but none of them is kept in the
                                            // binding.
                                            if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131297972)
                                                    != null) {
                                                missingId = 2131297994;
                                                if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131297994)
                                                        != null) {
                                                    missingId = 2131298012;
                                                    if ((RelativeLayout) ViewBindings.findChildViewById(root,
                                                            2131298012) != null) {
                                                        missingId = 2131298013;
                                                        if ((RelativeLayout) ViewBindings.findChildViewById(root,
                                                                2131298013) != null) {
                                                            missingId = 2131298020;
                                                            if ((RelativeLayout) ViewBindings.findChildViewById(root,
                                                                    2131298020) != null) {
                                                                missingId = 2131298268;
                                                                if ((AppCompatTextView) ViewBindings.findChildViewById(root,
                                                                        2131298268) != null) {
                                                                    missingId = 2131298347;
                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(root,
                                                                            2131298347) != null) {
                                                                        missingId = 2131298427;
                                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(root,
                                                                                2131298427) != null) {
                                                                            missingId = 2131298465;
                                                                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings
                                                                                    .findChildViewById(root, 2131298465);
                                                                            if (titleText != null) {
                                                                                // Reached only when all eighteen lookups succeeded;
                                                                                // eleven of the views go into the binding.
                                                                                loginFindPwdBinding = new ActivityLoginFindPwdBinding(
                                                                                        rootLayout, submitButton, sendCodeText,
                                                                                        codeEdit, phoneEdit, passwordEdit,
                                                                                        confirmPasswordEdit, backImage,
                                                                                        passwordVisibleImage,
                                                                                        confirmPasswordVisibleImage, titleText);
                                                                                // No intent extras are read, so the phone and code
                                                                                // come only from what the user types on this screen.
                                                                                setContentView(rootLayout);
                                                                                setStatusBarColor(getResources().getColor(R.color.white));
                                                                                loginFindPwdBinding.submitButton.setOnClickListener(this);
                                                                                loginFindPwdBinding.btnGetCode.setOnClickListener(this);
                                                                                loginFindPwdBinding.backImage.setOnClickListener(this);
                                                                                loginFindPwdBinding.passwordVisibleImage.setOnClickListener(this);
                                                                                loginFindPwdBinding.confirmPasswordVisibleImage.setOnClickListener(this);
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
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the exception names the resource that
        // missingId points to.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 清除倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The ids are those of the back image, the send-code text, the submit button and the two
        // eye icons, as looked up in onCreate.
        if (id == 2131296860) {
            finish();
        } else if (id == 2131296538) {
            // Trimmed before the checks, so surrounding spaces neither fail the blank test nor
            // reach the server.
            phone = loginFindPwdBinding.phoneEdit.getText().toString().trim();
            if (StringUtils.isBlank(phone)) {
                ToastUtil.showCustomToast("请输入手机号");
                return;
            }
            if (!StringUtils.isPhoneNumber(phone)) {
                ToastUtil.showCustomToast("请输入正确的手机号");
                return;
            }

            // Requests a code for the validated phone; FindPwdObserver gets this activity and 0
            // and handles the result on the main thread.
            HttpClientManager.getRequestService().getCode(phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new FindPwdObserver(LoginFindPwdActivity.this, 0));
        } else if (id == 2131296529) {
            // On submit, a blank number and a malformed one share a single toast.
            phone = loginFindPwdBinding.phoneEdit.getText().toString().trim();
            if (StringUtils.isBlank(phone) || !StringUtils.isPhoneNumber(phone)) {
                ToastUtil.showCustomToast("请输入正确的手机号");
                return;
            }
            // The checks run in this order and each failure returns after one toast, so only the
            // first problem is reported.
            verifyCode = loginFindPwdBinding.codeEdit.getText().toString().trim();
            if (StringUtils.isBlank(verifyCode)) {
                ToastUtil.showCustomToast("请输入验证码");
                return;
            }
            String password = loginFindPwdBinding.passwordEdit.getText().toString().trim();
            if (StringUtils.isBlank(password)) {
                ToastUtil.showCustomToast("请输入新密码");
                return;
            }

            // The bounds are inclusive and apply after trimming. For example, 8 characters passes,
            // 7 fails and 17 fails.
            if (password.length() < 8 || password.length() > 16) {
                ToastUtil.showCustomToast("密码长度不符合要求");
                return;
            }
            // The confirmation is trimmed the same way, so values that differ only in outer spaces
            // still match.
            String confirmPassword = loginFindPwdBinding.confirmPasswordEdit.getText().toString().trim();
            if (StringUtils.isBlank(confirmPassword)) {
                ToastUtil.showCustomToast("请输入确认密码");
                return;
            }
            // String.equals compares exactly and is case-sensitive, so Abc12345 and abc12345 fail
            // here.
            if (!password.equals(confirmPassword)) {
                ToastUtil.showCustomToast("两次输入的密码不一致");
                return;
            }

            // Only the phone, the new password and the code are sent; no device or login-type
            // fields are added here.
            HashMap<String, Object> jsonArray = new HashMap<>();
            jsonArray.put("userName", phone);
            jsonArray.put("password", password);
            jsonArray.put("verificationCode", verifyCode);
            // FindPwdObserver gets this activity and 1, which separates this response from the
            // code request made with 0.
            HttpClientManager.getRequestService().recoverPassword(jsonArray)
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new FindPwdObserver(LoginFindPwdActivity.this, 1));
        } else if (id == 2131296921) {
            // Changing the transformation method can move the cursor, so its position is saved
            // here and restored after the switch.
            int selectionStart = loginFindPwdBinding.passwordEdit.getSelectionStart();
            if (passwordVisible) {
                // The icon and the flag change together, so the flag always matches what the icon
                // shows.
                loginFindPwdBinding.passwordVisibleImage.setImageResource(2131231562);
                passwordVisible = false;
                loginFindPwdBinding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                loginFindPwdBinding.passwordVisibleImage.setImageResource(2131231560);
                passwordVisible = true;
                // HideReturnsTransformationMethod shows the characters as typed, which reveals the
                // password.
                loginFindPwdBinding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Puts the cursor back where the user left it before the toggle.
            loginFindPwdBinding.passwordEdit.setSelection(selectionStart);
        } else if (id == 2131296922) {
            // Same toggle for the confirmation field, with its own flag and icon, so the two
            // fields switch independently.
            int selectionStart = loginFindPwdBinding.confirmPasswordEdit.getSelectionStart();
            if (confirmPasswordVisible) {
                loginFindPwdBinding.confirmPasswordVisibleImage.setImageResource(2131231562);
                confirmPasswordVisible = false;
                loginFindPwdBinding.confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                loginFindPwdBinding.confirmPasswordVisibleImage.setImageResource(2131231560);
                confirmPasswordVisible = true;
                loginFindPwdBinding.confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Restores the confirmation field's cursor after its transformation changed.
            loginFindPwdBinding.confirmPasswordEdit.setSelection(selectionStart);
        }
    }
}
