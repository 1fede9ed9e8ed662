// Stand-in for the Meizu push SDK's NotificationService (com.meizu.cloud.pushsdk): the SDK's
// service; it handles nothing here.
package com.meizu.cloud.pushsdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NotificationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
