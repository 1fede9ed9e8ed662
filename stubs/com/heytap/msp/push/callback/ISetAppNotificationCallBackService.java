// Stand-in for the HeyTap (OPPO) push SDK's ISetAppNotificationCallBackService
// (com.heytap.msp.push.callback): the result of setting the app's notification switch.
package com.heytap.msp.push.callback;

public interface ISetAppNotificationCallBackService {
    void onSetAppNotificationSwitch(int responseCode);
}
