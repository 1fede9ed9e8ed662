/*
 * A login screen with three ways in. Password login posts the phone number and password straight
 * to the server. Code login validates the number and hands it to LoginCodeActivity. WeChat login
 * sends an authorization request, and the resulting code arrives later as a MessageEvent, which is
 * then posted to the server. onCreate verifies the layout, builds the binding, routes every click
 * to onClick and restores the saved phone and password from AppPrefs. The screen closes when
 * LoginCodeActivity returns RESULT_OK or an ACTION_LOGIN event arrives.
 */
package com.lanberen.qsw.activity;

import app.util.AppPrefs;
import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.callback2.CallbackAdapter;
import org.greenrobot.eventbus.Subscribe;

import com.lanberen.qsw.R;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.databinding.ActivityLoginBinding;
import com.lanberen.qsw.dialog.LoginTipDialog;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.MessageEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import sdk.helper.AppSdkHelper;

import app.device.callback.LayoutPreDrawListener;
import app.device.callback.LoginObserver;
import app.device.callback.LoginObserver2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import session.UserSession;

import launcher.CallLauncher;

/**
 * All clickable views share this one listener, and onClick tells them apart by view id.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index passed to moveIndicator for the code tab; the password tab passes 1, and any value
     * other than 0 is treated as the password tab.
     */
    public static final int defaultType = 0;

    /**
     * Assigned in onCreate only after every required view has been found, so it is null until
     * then.
     */
    public ActivityLoginBinding binding;
    /**
     * Last WeChat authorization code taken from an ACTION_WX_LOGIN event and sent as the "code"
     * parameter.
     */
    public String weixinCode;
    /**
     * Flipped by each eye-icon click; false means the next click reveals the password.
     */
    public boolean passwordVisible = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; the root itself later becomes the content
        // view.
        View view = getLayoutInflater().inflate(2131492955, null, false);
        // Holds the id of the view being looked up, so that the error after the block can name
        // whichever view was missing.
        int id;
        //绑定布局控件，缺少控件时抛出异常
        bind:
        {
            // Each lookup breaks out of the block on null, skipping everything below, including
            // setContentView.
            id = 2131296540;
            AppCompatButton codeNextButton = ViewBindings.findChildViewById(view, id);
            if(codeNextButton == null) break bind;
            id = 2131296541;
            AppCompatButton passwordLoginButton = ViewBindings.findChildViewById(view, id);
            if(passwordLoginButton == null) break bind;
            id = 2131296552;
            AppCompatTextView codeTab = ViewBindings.findChildViewById(view, id);
            if(codeTab == null) break bind;
            id = 2131296555;
            AppCompatTextView passwordTab = ViewBindings.findChildViewById(view, id);
            if(passwordTab == null) break bind;
            id = 2131296583;
            AppCompatCheckBox agreeCheckBox = ViewBindings.findChildViewById(view, id);
            if(agreeCheckBox == null) break bind;
            id = 2131296584;
            AppCompatCheckBox rememberCheckBox = ViewBindings.findChildViewById(view, id);
            if(rememberCheckBox == null) break bind;
            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) view;
            id = 2131296777;
            AppCompatEditText passwordPhoneEdit = ViewBindings.findChildViewById(view, id);
            if(passwordPhoneEdit == null) break bind;
            id = 2131296778;
            AppCompatEditText codePhoneEdit = ViewBindings.findChildViewById(view, id);
            if(codePhoneEdit == null) break bind;
            id = 2131296779;
            AppCompatEditText passwordEdit = ViewBindings.findChildViewById(view, id);
            if(passwordEdit == null) break bind;
            id = 2131296919;
            AppCompatImageView wechatImage = ViewBindings.findChildViewById(view, id);
            if(wechatImage == null) break bind;
            id = 2131296947;
            AppCompatImageView passwordEyeImage = ViewBindings.findChildViewById(view, id);
            if(passwordEyeImage == null) break bind;
            id = 2131297669;
            AppCompatImageView indicatorImage = ViewBindings.findChildViewById(view, id);
            if(indicatorImage == null) break bind;
            id = 2131297692;
            // Views like this one are only required to exist and are not kept in the binding.
            if((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131297966;
            if((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131297982;
            RelativeLayout codeLayout = ViewBindings.findChildViewById(view, id);
            if(codeLayout == null) break bind;
            id = 2131297983;
            RelativeLayout passwordLayout = ViewBindings.findChildViewById(view, id);
            if(passwordLayout == null) break bind;
            id = 2131297994;
            if((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131297995;
            if((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131297996;
            if((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131298011;
            if((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131298012;
            if((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131298014;
            if((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131298020;
            if((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131298224;
            AppCompatTextView userAgreementText = ViewBindings.findChildViewById(view, id);
            if(userAgreementText == null) break bind;
            id = 2131298225;
            if((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131298226;
            AppCompatTextView agreeText = ViewBindings.findChildViewById(view, id);
            if(agreeText == null) break bind;
            id = 2131298347;
            if((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) break bind;
            id = 2131298424;
            AppCompatTextView privacyText = ViewBindings.findChildViewById(view, id);
            if(privacyText == null) break bind;
            id = 2131298428;
            AppCompatTextView forgotPasswordText = ViewBindings.findChildViewById(view, id);
            if(forgotPasswordText == null) break bind;

            // Arguments are positional and must follow the binding constructor's order.
            binding = new ActivityLoginBinding(layout, codeNextButton, passwordLoginButton, codeTab, passwordTab,
                    agreeCheckBox, rememberCheckBox, passwordPhoneEdit, codePhoneEdit, passwordEdit, wechatImage,
                    passwordEyeImage, indicatorImage, codeLayout, passwordLayout, userAgreementText, agreeText,
                    privacyText, forgotPasswordText);
            setContentView(layout);

            setStatusBarColor(getResources().getColor(R.color.white));

            //点击监听
            binding.codeNextButton.setOnClickListener(this);
            binding.passwordLoginButton.setOnClickListener(this);
            binding.btnPhoneText.setOnClickListener(this);
            binding.passwordTab.setOnClickListener(this);
            binding.passwordEyeImage.setOnClickListener(this);
            binding.forgotPasswordText.setOnClickListener(this);
            binding.wechatImage.setOnClickListener(this);
            binding.userAgreementText.setOnClickListener(this);//用户协议
            binding.privacyText.setOnClickListener(this);//隐私政策
            binding.agreeText.setOnClickListener(this);//同意协议

            // The screen opens in code mode, with the code tab selected.
            binding.btnPhoneText.setSelected(true);
            binding.passwordTab.setSelected(false);

            // moveIndicator's math needs measured widths and x positions, which exist by the time
            // pre-draw listeners run.
            binding.lineIndcate.getViewTreeObserver().addOnPreDrawListener(new LayoutPreDrawListener(this));

            // The saved phone only fills the code-mode field; a missing key returns "", which
            // counts as blank and leaves the field empty.
            String phone = AppPrefs.prefs.getString("phone", "");
            if(!StringUtils.isBlank(phone)){
                binding.codePhoneEdit.setText(phone);
            }

            // A non-blank saved password ticks cbPwd and prefills the password field; otherwise
            // the box is unticked and the field is left alone.
            String pwd = AppPrefs.prefs.getString("pwd", "");
            if(StringUtils.isBlank(pwd)){
                binding.cbPwd.setChecked(false);
            }else{
                binding.cbPwd.setChecked(true);
                binding.passwordEdit.setText(pwd);
            }
            return;
        }
        // Reached only through a break, so id is the first missing view; its resource name goes
        // into the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in order: blank phone, phone format, blank password, then privacy
            // consent. The first failure shows a toast or the tip dialog and returns, so no
            // request is sent.
            case 2131296541://密码登录
                KeyboardUtils.hideSoftInput(binding.passwordEdit);
                String phone = binding.passwordPhoneEdit.getText().toString();
                if(StringUtils.isBlank(phone)){
                    ToastUtil.showCustomToast("请填写手机号");
                    return;
                }
                if(!StringUtils.isPhoneNumber(phone)){
                    ToastUtil.showCustomToast("请填写正确的手机号");
                    return;
                }
                String password = binding.passwordEdit.getText().toString();
                if(StringUtils.isBlank(password)){
                    ToastUtil.showCustomToast("请输入密码");
                    return;
                }
                if(!binding.cbPrivacy.isChecked()){
                    showLoginTipDialog();
                    return;
                }
                showLoading();
                //拿本机唯一标识，登录请求
                HashMap<String, Object> params = new HashMap<>();
                // A null or empty manufacturer is sent as "" rather than omitted.
                String model = Build.MANUFACTURER;
                params.put("loginPhoneModel", StringUtils.isNullOrEmpty(model) ? "" : model);
                // loginPhoneType is 2 in both server login paths; loginType is 4 here and 1 in the
                // WeChat path in onMessageEvent.
                params.put("loginPhoneType", 2);
                params.put("loginType", 4);
                params.put("userName", phone);
                params.put("password", password);
                params.put("mobileDeviceUniqueId", UserSession.mobileDeviceUniqueId);
                // The request runs on the io scheduler and its result is delivered on the main
                // thread to LoginObserver2, which is given the phone and password.
                HttpClientManager.getRequestService().login(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoginObserver2(this, phone, password));

                break;
            // Code login checks the phone and consent but not the password; the SMS step happens
            // in LoginCodeActivity.
            case 2131296540://验证码登录
                KeyboardUtils.hideSoftInput(binding.passwordEdit);
                phone = binding.codePhoneEdit.getText().toString();
                if(StringUtils.isBlank(phone)){
                    ToastUtil.showCustomToast("请填写手机号");
                    return;
                }
                if(!StringUtils.isPhoneNumber(phone)){
                    ToastUtil.showCustomToast("请填写正确的手机号");
                    return;
                }
                if(!binding.cbPrivacy.isChecked()){
                    showLoginTipDialog();
                    return;
                }
                Intent intent = new Intent(LoginActivity.this, LoginCodeActivity.class);
                intent.putExtra("phone",phone);
                // Request code 1000 is not checked: onActivityResult reacts to resultCode alone.
                startActivityForResult(intent, 1000);
                break;

            // WeChat login needs only consent; no phone number is read.
            case 2131296919://微信登录
                if(!binding.cbPrivacy.isChecked()){
                    showLoginTipDialog();
                    return;
                }

                // The authorization code is not returned here; it comes back as an ACTION_WX_LOGIN
                // MessageEvent handled in onMessageEvent.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";

                WXTextObject textObj = new WXTextObject();
                textObj.text = "哈哈哈哈";

                WXMediaMessage msg1 = new WXMediaMessage();
                msg1.mediaObject = textObj;

                msg1.description = "text";
                // primary holds the IWXAPI; when it is null the app is registered first, and
                // primary is then read again for sendReq.
                AppSdkHelper appSdkHelper = AppSdkHelper.getInstance(this);
                IWXAPI iwxapi = (IWXAPI) appSdkHelper.primary;
                if(iwxapi==null){
                    appSdkHelper.registerWxApp();
                }
                // sendReq returning false means the request was not handed off, so the user gets a
                // toast and nothing else happens.
                if(!((IWXAPI) appSdkHelper.primary).sendReq(req)) {
                    ToastUtil.showCustomToast("请检查微信是否异常");
                }

                break;
            // The phone number is copied across only when non-empty, so an empty password-mode
            // field never wipes a number typed in code mode.
            case 2131296552://选择验证码模式
                phone = binding.passwordPhoneEdit.getText().toString();
                if(!TextUtils.isEmpty(phone)){
                    binding.codePhoneEdit.setText(phone);
                }
                // INVISIBLE rather than GONE keeps both layouts' space reserved, so switching tabs
                // does not shift the rest of the screen.
                binding.codeLayout.setVisibility(View.VISIBLE);
                binding.passwordLayout.setVisibility(View.INVISIBLE);
                binding.btnPhoneText.setSelected(true);
                binding.passwordTab.setSelected(false);
                moveIndicator(defaultType);
                break;

            // Mirror of the code-tab case: copy the number into the password field, swap
            // visibility and selection, then slide the indicator to index 1.
            case 2131296555://选择密码模式
                phone = binding.codePhoneEdit.getText().toString();
                if(!TextUtils.isEmpty(phone)){
                    binding.passwordPhoneEdit.setText(phone);
                }
                binding.codeLayout.setVisibility(View.INVISIBLE);
                binding.passwordLayout.setVisibility(View.VISIBLE);
                binding.btnPhoneText.setSelected(false);
                binding.passwordTab.setSelected(true);
                moveIndicator(1);
                break;


            case 2131298428://忘记密码
                Intent intent1 = new Intent(this, LoginFindPwdActivity.class);
                startActivity(intent1);
                break;
            // The caret position is saved before the transformation method changes and restored
            // afterwards, so toggling visibility does not move the caret.
            case 2131296947://显示或隐藏密码
                int p2 = binding.passwordEdit.getSelectionStart();
                if(passwordVisible){
                    // The masked and revealed states use different eye images, kept in step with
                    // passwordVisible.
                    binding.passwordEyeImage.setImageResource(2131231562);
                    passwordVisible=false;
                    binding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    binding.passwordEyeImage.setImageResource(2131231560);
                    passwordVisible=true;
                    binding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                binding.passwordEdit.setSelection(p2);
                break;
            // Opens the user agreement page through CallLauncher.
            case 2131298224://用户协议
                CallLauncher.openUrl(this,"https://support.example/appFile/user");
                break;
            // Opens the privacy policy page through CallLauncher.
            case 2131298424://隐私政策
                CallLauncher.openUrl(this,"https://support.example/appFile/privacy");
                break;
            // Tapping the agreement text toggles the same cbPrivacy box that every login path
            // checks.
            case 2131298226://同意协议
                binding.cbPrivacy.setChecked(!binding.cbPrivacy.isChecked());
                break;

        }
    }

    /**
     * Centers the indicator under the chosen tab: x = tab x + tab width/2 − indicator width/2,
     * using integer division. For example, a tab at x 100 with width 200 and an indicator 40 wide
     * gives 100 + 100 − 20 = 180. The value is animated into translationX over 350 ms.
     */
    public final void moveIndicator(int index){
        if(index == defaultType) {
            int x = (int)(binding.btnPhoneText.getX() + binding.btnPhoneText.getWidth() /2- binding.lineIndcate.getWidth() /2);
            binding.lineIndcate.animate().setDuration(350).translationX(x);
        } else {
            int x = (int)(binding.passwordTab.getX() + binding.passwordTab.getWidth() /2- binding.lineIndcate.getWidth() /2);
            binding.lineIndcate.animate().setDuration(350).translationX(x);
        }
    }

    /**
     * Any RESULT_OK closes the login screen, whatever the requestCode; other result codes leave it
     * open.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode== Activity.RESULT_OK){
            LoginActivity.this.finish();
        }
    }

    /**
     * Runs on the main thread. The ACTION_WX_LOGIN payload is cast to String, ACTION_LOGIN closes
     * the screen, and any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if(event.getAction()== MessageEvent.ACTION_WX_LOGIN){
            weixinCode = (String)event.getData();
            Logger.log("login ======weixin");
            HashMap<String, Object> params = new HashMap<>();
            String model = Build.MANUFACTURER;
            // Same device fields as password login, but loginType 1 and the WeChat code are sent
            // in place of the user name and password.
            params.put("loginPhoneModel", StringUtils.isNullOrEmpty(model) ? "" : model);
            params.put("loginPhoneType", 2);
            params.put("loginType", 1);
            params.put("code",weixinCode);
            params.put("mobileDeviceUniqueId", UserSession.mobileDeviceUniqueId);
            // wxLoginQueryUsers runs on io, and LoginObserver receives the result on the main
            // thread.
            HttpClientManager.getRequestService().wxLoginQueryUsers(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LoginObserver(this));
        }else if(event.getAction()==MessageEvent.ACTION_LOGIN){
            LoginActivity.this.finish();
        }

    }

    // Called by the login observers once token, user id and prefs are stored: the session's
    // login flag.
    public final void saveLoginState() {
        UserSession.isLoggedIn = true;
    }

    /**
     * Shown whenever a login path finds cbPrivacy unticked. Button clicks go to a CallbackAdapter
     * bound to this activity, and resizeWindow runs after show.
     */
    public final void showLoginTipDialog(){
        LoginTipDialog loginTipDialog = new LoginTipDialog(this);
        loginTipDialog.setOnButtonClickListener(new CallbackAdapter(this, 13));
        loginTipDialog.show();
        loginTipDialog.resizeWindow();
    }
}
