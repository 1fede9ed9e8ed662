package x6;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.IGetAppNotificationCallBackService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;

/**
 * The HeyTap push service's state: the app's callbacks and the register id it was given.
 */
public final class PushServiceCore {
    public ICallBackResultService pushCallback;
    public ISetAppNotificationCallBackService setNotificationCallback;
    public IGetAppNotificationCallBackService getNotificationCallback;
    public String registerId;
}
