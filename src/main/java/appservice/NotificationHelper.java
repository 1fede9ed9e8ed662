package appservice;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;

import com.lanberen.qsw.base.BaseActivity;

import receiver.DownloadReceiver;

public abstract class NotificationHelper {

    /**
     * 创建一个通知
     *
     * @return NotificationChannel
     */
    public static NotificationChannel createChannel() {
        NotificationChannel channel = new NotificationChannel(
                "",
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
        activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
    }


}
