/*
 * Shows and changes the WeChat link of the signed-in account. onCreate binds the layout, registers
 * for event-bus messages and fetches the user's info for an observer that holds this activity. A
 * tap on the WeChat row branches on the status text: the bound state asks to confirm unbinding,
 * and the unbound state starts WeChat authorization. The authorization code comes back later as an
 * ACTION_WX_LOGIN event, and onMessageEvent sends it to the server with UserSession.userId.
 */
package com.lanberen.qsw.activity;

import app.util.Logger;
import app.util.StringUtils;
import app.util.ToastUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.eventbus.Subscribe;

import com.lanberen.qsw.R;
import com.lanberen.qsw.base.BaseTitleActivity;
import com.lanberen.qsw.databinding.ActivityThirdPartyAcccountBindingBinding;
import com.lanberen.qsw.dialog.CommonDialog;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.MessageEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import sdk.helper.AppSdkHelper;

import app.device.callback.BindingObserver;
import app.device.callback.ThirdPartyBindCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import app.callbacks2.CallbackAdapter;

import session.UserSession;

public class ThirdPartyAccountBindingActivity extends BaseTitleActivity implements View.OnClickListener {

    public ActivityThirdPartyAcccountBindingBinding binding;

    @Override
    public void onClick(View v) {
        // Only the WeChat row is handled. The status text picks the action, so any text other than
        // the two exact strings makes the tap do nothing.
        if (v.getId() == 2131298022) {
            // The text "已绑定" (bound) asks whether to unbind. The dialog's buttons are handled by a
            // callback built from this activity and 13.
            if("已绑定".equals(binding.tvBindStatus.getText().toString())){
                CommonDialog dialog = new CommonDialog(this);
                dialog.titleText = "提示";
                dialog.contentText = "是否解除绑定?";
                dialog.setOnButtonClickListener(new CallbackAdapter(this,13));
                dialog.show();
                return;
            }
            // The text "去绑定" (go bind) sends a WeChat authorization request for the user-info
            // scope, with the state value "none".
            if("去绑定".equals(binding.tvBindStatus.getText().toString())){
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";

                // 初始化一个 WXTextObject 对象，填写文本内容
                WXTextObject textObj = new WXTextObject();
                textObj.text = "哈哈哈哈";

                // 用 WXTextObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObj;
                msg.description = "text";


                AppSdkHelper sdkHelper = AppSdkHelper.getInstance(this);
                // The WeChat API object is registered on first use, so sendReq below never runs on
                // a null instance.
                if ((IWXAPI) sdkHelper.primary == null) {
                    sdkHelper.registerWxApp();
                }
                boolean send = ((IWXAPI) sdkHelper.primary).sendReq(req);
                // When sendReq returns false, the only reaction is a toast asking the user to
                // check WeChat; the request is not retried.
                if(!send){
                    ToastUtil.showCustomToast("请检查微信是否异常");
                }
                Logger.debug("send="+send);
              return;
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up every view the layout must contain; a missing one fails with its resource name.
        View root = getLayoutInflater().inflate(2131492971, null, false);
        int id = 2131298022;
        RelativeLayout wechatLayout = (RelativeLayout) ViewBindings.findChildViewById(root, 2131298022);
        if (wechatLayout != null) {
            id = 2131298252;
            AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131298252);
            if (statusText != null) {
                id = 2131298253;
                AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131298253);
                if (infoText != null) {
                    LinearLayout rootLayout = (LinearLayout) root;
                    binding = new ActivityThirdPartyAcccountBindingBinding(rootLayout, wechatLayout, statusText,
                            infoText);
                    setActivityView(rootLayout);
                    setStatusBarColor(getResources().getColor(R.color.white));
                    binding.rlWechat.setOnClickListener(this);
                    setTitleText("第三方账号绑定");
                    // Registered here so that the ACTION_WX_LOGIN event raised after the WeChat
                    // round trip reaches onMessageEvent.
                    registerEventBus();
                    HashMap<String, Object> map = new HashMap<>();
                    // Runs on an IO thread and is observed on the main thread, so the observer can
                    // update views.
                    HttpClientManager.getRequestService().getMemberUserInfo(UserSession.userId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BindingObserver(this));
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread; every other action is ignored.
        if (event.getAction() == MessageEvent.ACTION_WX_LOGIN) {
            String code = (String) event.getData();
            // A blank or missing code shows a toast (WeChat authorization failed) instead of
            // making the server call.
            if(StringUtils.isBlank(code)){
                ToastUtil.showCustomToast("微信授权失败");
                return;
            }

            // The code and the current user id go to the server on an IO thread. The result
            // reaches a callback built from this activity and 0.
            HttpClientManager.getRequestService().updateMemberUserWxInfo(code, UserSession.userId
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ThirdPartyBindCallback(this,0));
        }

    }
}
