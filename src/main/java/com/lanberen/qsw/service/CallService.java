/*
 * Runs as a foreground service whose high-priority notification opens IncomingCallActivity both on
 * tap and as a full-screen intent. onCreate posts a BleWifiTaskRunnable with argument 2 to the
 * shared single-thread pool once per service instance. onStartCommand rebuilds the notification
 * and calls startForeground with id 1 on every start. Binding is not supported, and START_STICKY
 * asks the system to recreate the service after it is killed.
 */
package com.lanberen.qsw.service;

import app.util.Logger;
import app.util.ThreadPoolHolder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.IncomingCallActivity;

import app.device.callback.BleWifiTaskRunnable;

import appservice.NotificationHelper;

/*前台服务*/
public class CallService extends Service {


    @Override
    public final void onCreate() {
        super.onCreate();
        ThreadPoolHolder.singleThreadPool.postToExecutor(new BleWifiTaskRunnable(2));
        Logger.log("CallService  onCreate()");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger.log("CallService onDestroy");
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; on those versions a notification posted to
        // a channel id that was never created is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = NotificationHelper.createChannel();
            NotificationHelper.describeChannel(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // One string serves as channel id, title and text, so on API 26+ it has to match the id of
        // the channel created above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "\u8bbe\u5907\u547c\u53eb\u63d0\u9192").setContentTitle("\u8bbe\u5907\u547c\u53eb\u63d0\u9192").setContentText("\u8bbe\u5907\u547c\u53eb\u63d0\u9192").setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        Intent intent1 = new Intent(this, IncomingCallActivity.class);//启动全屏的ACTIVITY
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Both PendingIntents use request code 0 and equal intents, so Android treats them as one
        // PendingIntent; FLAG_IMMUTABLE is mandatory when targeting API 31 or later.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Intent intent2 = new Intent(this, IncomingCallActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setFullScreenIntent(PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE), true);
        Notification notification = builder.build();

        if (notification == null) {
            stopSelf();
            return START_STICKY;
        }


        // The three-argument startForeground exists from API 29; FOREGROUND_SERVICE_TYPE_MANIFEST
        // applies whatever service types the manifest declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            Logger.log("CallService onStartCommand");
        } else {
            startForeground(1, notification);
        }
        return START_STICKY;
    }
}
