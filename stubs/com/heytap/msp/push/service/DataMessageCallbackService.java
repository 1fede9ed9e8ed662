// Stand-in for the HeyTap (OPPO) push SDK's DataMessageCallbackService (com.heytap.msp.push.service):
// the service the app extends; each start intent carrying a message becomes processMessage.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DataMessage message = MessageIntents.toDataMessage(intent);
        if (message != null) {
            processMessage(getApplicationContext(), message);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void processMessage(Context context, DataMessage dataMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
