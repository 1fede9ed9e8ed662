// Stand-in for the HeyTap (OPPO) push SDK's IGetAppNotificationCallBackService
// (com.heytap.msp.push.callback): the app's notification switch as read.
package com.heytap.msp.push.callback;

public interface IGetAppNotificationCallBackService {
    void onGetAppNotificationSwitch(int responseCode, int appSwitch);
}
