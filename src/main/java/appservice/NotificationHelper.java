/*
 * Builds and posts high-priority call notifications, and registers the download-complete receiver.
 * buildNotification creates the channel before building, so the channel exists by the time
 * showNotification posts the result. When a device is given, the notification also carries an
 * intent that opens IncomingCallActivity, both on tap and as a full-screen intent.
 */
package appservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.app.NotificationCompat;

import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.IncomingCallActivity;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.model.DeviceInfoEntity;

import receiver.DownloadReceiver;

public abstract class NotificationHelper {

    /**
     * 创建一个通知
     *
     * @return NotificationChannel
     */
    public static NotificationChannel createChannel() {
        // The id string is fixed, so every call refers to the same channel and repeated
        // createNotificationChannel calls add no new channel. The visible name is empty.
        NotificationChannel channel = new NotificationChannel(
                "\u8bbe\u5907\u547c\u53eb\u63d0\u9192",
                "",
                NotificationManager.IMPORTANCE_HIGH
        );
        return channel;
    }

    /**
     * 描述通知
     * @param channel
     */
    public static void describeChannel(NotificationChannel channel) {
        channel.setDescription("");
    }


    /**
     * 注册广播接收器
     *
     * @param activity Activity
     * @param receiver Receiver
     * @param intentFilter Intent
     */
    public static void registerReceiver(BaseActivity activity, DownloadReceiver receiver, IntentFilter intentFilter) {
        // The flags overload needs API 26 or higher. RECEIVER_EXPORTED lets broadcasts from other
        // apps, including the system download service, reach the receiver.
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }


    /**
     * 来电通知; device 为空时是已结束的来电
     */
    public static Notification buildNotification(Context context, int id, String content, DeviceInfoEntity device) {
        NotificationChannel channel = createChannel();
        describeChannel(channel);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel.getId())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(content)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if (device != null) {
            Intent intent = new Intent(context, IncomingCallActivity.class);
            intent.putExtra("device", device);
            // Required because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The notification id also serves as the request code, so different ids keep separate
            // pending intents, and FLAG_UPDATE_CURRENT refreshes the device extra when an id
            // repeats.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentTitle(device.getDeviceNickName())
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setContentIntent(pendingIntent)
                    .setFullScreenIntent(pendingIntent, true);
        }
        return builder.build();
    }

    /**
     * Posting with an id that is already shown replaces that notification.
     */
    public static void showNotification(Context context, int id, Notification notification) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }
}
