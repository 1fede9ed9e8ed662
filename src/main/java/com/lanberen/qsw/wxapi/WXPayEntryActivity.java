/*
 * Handles WeChat OpenSDK callbacks for payment, using the same flow as the login entry activity.
 * Intents from launch or reuse are handed to the IWXAPI stored in AppSdkHelper, which dispatches
 * to onReq or onResp here. An auth response becomes a login MessageEvent carrying the code. A pay
 * response with ERR_OK becomes an event tagged with the pay type of the popup the helper's
 * CallbackHub points to. Every handler finishes the activity.
 */
package com.lanberen.qsw.wxapi;

import app.util.Logger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanberen.qsw.dialog.BasePayPopupView;
import com.lanberen.qsw.model.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;
import app.devicecontrol.CallbackHub;
import sdk.helper.AppSdkHelper;

import java.lang.ref.WeakReference;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Logger.log("WXEntryActivity  onCreate==");
        AppSdkHelper.getInstance(this).registerWxApp();
        AppSdkHelper sdkHelper = AppSdkHelper.getInstance(this);
        // Register again if no API instance is available yet
        if (sdkHelper.primary == null) {
            sdkHelper.registerWxApp();
        }
        // The cast relies on the helper having stored an IWXAPI after registration; onNewIntent
        // uses this field without re-checking it.
        wxApi = (IWXAPI) sdkHelper.primary;
        WeakReference<Activity> weakReference = new WeakReference<>(this);
        // Any exception raised while the SDK parses the launch intent is only printed, so creation
        // does not fail.
        try {
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent rather than the one that
        // first created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }


    @Override
    public final void onReq(BaseReq baseReq) {
        Logger.log("onReq==" + baseReq);
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
            // Only an app-extend media object passes this cast; other message types would throw
            // ClassCastException.
            WXAppExtendObject wxAppExtendObject = (WXAppExtendObject) (req.message.mediaObject);
            String extInfo = wxAppExtendObject.extInfo;
            finish();
        }
        finish();
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        Logger.log("onResp==" + baseResp);
        Logger.log(baseResp.transaction + "type===============" + baseResp.getType());
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code = ((SendAuth.Resp) baseResp).code;
            // A null code is still posted to subscribers; the log masks the value and only shows
            // whether it is present.
            Logger.log("code==========" + (code != null ? "***" : null));
            MessageEvent event = new MessageEvent(MessageEvent.ACTION_WX_LOGIN);
            event.setData(code);
            EventBus.getDefault().post(event);
        } else if(baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Both the numeric error code and the SDK's error string are logged for every pay
            // response, whatever its outcome.
            Logger.log("wx=" + baseResp.errCode + ",error=" + baseResp.errStr);
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                CallbackHub callbackHub = (CallbackHub) AppSdkHelper.getInstance(this).source;
                MessageEvent event = new MessageEvent();
                // The action comes from the popup registered as the CallbackHub target, telling
                // subscribers which pay type succeeded.
                event.setAction(((BasePayPopupView) callbackHub.target).payType);
                EventBus.getDefault().post(event);
            }
        }
        finish();
    }
}
