// Stand-in for the WeChat app (com.tencent.mm), which is not on the phone: when the user agrees
// to sign in, it answers the app as WeChat does, a SendAuth.Resp with a sign-in code sent through
// the WeChat SDK's own channel to the app's WXEntryActivity.
package standin;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WeChatApp {
    private WeChatApp() {
    }

    /** The WeChat user openId agrees to sign in to the app; the code comes from the backend stand-in. */
    public static void signIn(Context context, String openId) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = StandIns.backend().wechatCode(openId);
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // What tells the SDK that an intent comes from WeChat.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(context.getApplicationContext()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
    }

    /**
     * The WeChat user pays the order of this prepayId (the app's PayReq names it): WeChat Pay tells
     * the backend stand-in, then answers the app's WXPayEntryActivity with a PayResp.
     */
    public static void pay(Context context, String prepayId) {
        for (com.google.gson.JsonElement order : StandIns.backend().store.orders) {
            if (prepayId.equals(StandInServer.str(order.getAsJsonObject(), "prepayId"))) {
                StandIns.backend().store.paid(StandInServer.str(order.getAsJsonObject(), "outTradeNo"));
            }
        }
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = context.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(context.getApplicationContext()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
    }
}
