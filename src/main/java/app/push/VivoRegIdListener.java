package app.push;

import com.lanberen.qsw.push.MyPush;
import com.vivo.push.listener.IPushQueryActionListener;

import app.util.AppPrefs;
import app.util.Logger;
import app.util.StringUtils;
import session.UserSession;

// Takes the vivo registration id as the push token, as the OPPO register callback does.
public final class VivoRegIdListener implements IPushQueryActionListener {

    @Override
    public void onSuccess(String regId) {
        Logger.log("", "registerId:" + regId);
        if (!StringUtils.isBlank(regId)) {
            UserSession.pushToken = regId;
            AppPrefs.savePushToken(regId);
            MyPush.uploadLoginPhoneType();
        }
    }

    @Override
    public void onFail(Integer errorCode) {
        Logger.log("", "code=" + errorCode);
    }
}
