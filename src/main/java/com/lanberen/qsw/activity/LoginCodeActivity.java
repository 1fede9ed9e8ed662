/*
 * Signs a user in with an SMS verification code sent to a phone number passed in the intent,
 * optionally together with the wxCode, openId and unionId extras. onCreate checks that every
 * required view exists and builds the binding. It then reads the extras, shows a masked phone hint
 * and requests a code at once through sendVerifyCode. onClick routes taps by view id: resend calls
 * sendVerifyCode again, and the login button validates the typed code and posts a login map. Both
 * network calls run on an IO thread and deliver results on the main thread to observers that
 * receive this activity. onDestroy cancels whatever timer countDownTimer holds.
 */
package com.lanberen.qsw.activity;

import app.util.StringUtils;
import app.util.ToastUtil;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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
import com.lanberen.qsw.databinding.ActivityLoginCodeBinding;
import com.lanberen.qsw.http.HttpClientManager;

import app.device.callback.CodeCountDownTimer;
import app.device.callback.ResultObserver;
import app.device.callback.LoginCodeObserver;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import session.UserSession;

/**
 * The activity is its own click listener, so onClick tells the back image, resend text, login
 * button and password-login text apart only by view id.
 */
public class LoginCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built only when every required view is found, so onClick and the other methods assume
     * onCreate returned normally.
     */
    public ActivityLoginCodeBinding loginCodeBinding;
    /**
     * Intent extras read in onCreate and null when absent; a non-blank wxCode decides that all
     * three go into the login request.
     */
    public String wxCode;
    public String openId;
    public String unionId;
    /**
     * Comes from the intent rather than from a field on this screen, and is used for the hint
     * text, the code request and the login userName.
     */
    public String phone;
    /**
     * Not assigned in this class; onDestroy cancels and clears it whenever it holds a timer.
     */
    public CodeCountDownTimer countDownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root view itself becomes the content view once
        // validation passes.
        View root = getLayoutInflater().inflate(2131492957, null, false);
        // id of the first required view missing from the layout
        int missingId = 2131296528;
        // missingId is updated before each lookup, so the first lookup that returns null falls
        // through every nested if to the throw, carrying that view's id.
        AppCompatButton loginButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296528);
        if (loginButton != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            missingId = 2131296772;
            AppCompatEditText codeEdit = (AppCompatEditText) ViewBindings.findChildViewById(root, 2131296772);
            if (codeEdit != null) {
                missingId = 2131296860;
                AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296860);
                if (backImage != null) {
                    missingId = 2131297972;
                    // These two layouts and the text view checked below must exist, but they are
                    // not kept in the binding.
                    if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131297972) != null) {
                        missingId = 2131298020;
                        if ((RelativeLayout) ViewBindings.findChildViewById(root, 2131298020) != null) {
                            missingId = 2131298268;
                            AppCompatTextView sentHintText = (AppCompatTextView) ViewBindings.findChildViewById(root,
                                    2131298268);
                            if (sentHintText != null) {
                                missingId = 2131298347;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131298347) != null) {
                                    missingId = 2131298429;
                                    AppCompatTextView passwordLoginText = (AppCompatTextView) ViewBindings
                                            .findChildViewById(root, 2131298429);
                                    if (passwordLoginText != null) {
                                        missingId = 2131298430;
                                        AppCompatTextView resendText = (AppCompatTextView) ViewBindings
                                                .findChildViewById(root, 2131298430);
                                        if (resendText != null) {
                                            missingId = 2131298465;
                                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings
                                                    .findChildViewById(root, 2131298465);
                                            if (titleText != null) {
                                                // Reached only when all ten lookups succeeded.
                                                loginCodeBinding = new ActivityLoginCodeBinding(rootLayout, loginButton,
                                                        codeEdit, backImage, sentHintText, passwordLoginText,
                                                        resendText, titleText);
                                                setContentView(rootLayout);
                                                setStatusBarColor(getResources().getColor(R.color.white));
                                                loginCodeBinding.backImage.setOnClickListener(this);
                                                loginCodeBinding.loginButton.setOnClickListener(this);
                                                loginCodeBinding.passwordLoginText.setOnClickListener(this);
                                                loginCodeBinding.tvReCode.setOnClickListener(this);
                                                // Read after the listeners are set, but before any
                                                // tap can reach onClick, because onCreate finishes
                                                // first.
                                                wxCode = getIntent().getStringExtra("wxcode");
                                                openId = getIntent().getStringExtra("openId");
                                                unionId = getIntent().getStringExtra("unionId");

                                                // The span runs from index 7 up to 14, which covers
                                                // the space and the six characters after the
                                                // question mark, so only the trailing part of the
                                                // text is colored.
                                                SpannableString ss = new SpannableString("收不到验证码? 账号密码登录");
                                                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#4B72FC"));
                                                ss.setSpan(span, 7, 7 + 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                                loginCodeBinding.passwordLoginText.setText(ss);

                                                phone = getIntent().getStringExtra("phone");
                                                // Masks the middle four digits of an 11-character
                                                // number, for example 13812345678 becomes 138 + ****
                                                // + 5678, giving 138****5678.
                                                if (phone != null && phone.length() == 11) {
                                                    String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7);
                                                    loginCodeBinding.sentHintText.setText("已发送验证码至 +86 " + maskedPhone);
                                                } else {
                                                    // Any other length, and a missing extra, is shown
                                                    // exactly as received.
                                                    loginCodeBinding.sentHintText.setText("已发送验证码至 +86 " + phone);
                                                }
                                                // A code is requested as soon as the screen opens;
                                                // if the phone fails validation, only a toast
                                                // appears and the hint above stays.
                                                sendVerifyCode();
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
        // Reached only when some lookup returned null; getResourceName turns missingId into a
        // readable name for the exception message.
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
        // These are the same ids the views were looked up by in onCreate: back image, resend text,
        // login button and password-login text.
        int id = v.getId();
        if (id == 2131296860) {
            finish();
        } else if (id == 2131298430) {
            sendVerifyCode();
        } else if (id == 2131296528) {
            // A blank code is rejected, and so is one longer than six characters; any shorter
            // non-blank code, such as four digits, is sent unchanged.
            String codes = loginCodeBinding.codeEdit.getText().toString();
            if (StringUtils.isBlank(codes)) {
                ToastUtil.showCustomToast("请填入验证码");
                return;
            }
            if (codes.length() > 6) {
                ToastUtil.showCustomToast("请填入正确的验证码");
                return;
            }
            HashMap<String, Object> jsonArray = new HashMap<>();
            //手机型号
            String manufacturer = Build.MANUFACTURER;
            // A null or empty manufacturer is sent as an empty string, so the key is always
            // present.
            jsonArray.put("loginPhoneModel", StringUtils.isNullOrEmpty(manufacturer) ? "" : manufacturer);
            jsonArray.put("loginPhoneType", 2);
            // The loginType and the three extra keys depend only on whether wxCode was supplied to
            // this screen.
            if (!StringUtils.isBlank(wxCode)) {
                jsonArray.put("loginType", 1);
                jsonArray.put("code", wxCode);
                jsonArray.put("openId", openId);
                jsonArray.put("unionId", unionId);
            } else {
                jsonArray.put("loginType", 3);
            }
            jsonArray.put("userName", phone);
            // The device id is read from the shared session at the moment of the tap.
            jsonArray.put("mobileDeviceUniqueId", UserSession.mobileDeviceUniqueId);
            jsonArray.put("verifyCode", codes);

            // The request runs on an IO thread, and LoginCodeObserver handles the response on the
            // main thread with a reference to this activity.
            HttpClientManager.getRequestService().login(jsonArray)
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new LoginCodeObserver(LoginCodeActivity.this));
        } else if (id == 2131298429) {
            finish();
        }
    }

    // Called by the login observers once token, user id and prefs are stored: the session's
    // login flag.
    public final void saveLoginState() {
        UserSession.isLoggedIn = true;
    }

    /**
     * Validates the phone taken from the intent before asking for a code; a blank or malformed
     * number shows a toast and sends nothing.
     */
    public final void sendVerifyCode() {
        String phoneTxt = phone;
        if (StringUtils.isBlank(phoneTxt)) {
            ToastUtil.showCustomToast("请填写手机号");
            return;
        }
        if (!StringUtils.isPhoneNumber(phoneTxt)) {
            ToastUtil.showCustomToast("请填写正确的手机号");
            return;
        }
        // ResultObserver receives this activity and the value 5, and the response is handled on
        // the main thread.
        HttpClientManager.getRequestService().getCode(phoneTxt)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(LoginCodeActivity.this, 5));
    }
}
