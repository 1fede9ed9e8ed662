// Stand-in for Huawei HMS push's HmsMessageService (com.huawei.hms.push): the service the app
// extends for new tokens; nothing arrives here.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
