package app.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Command messages of the push code: the push mode and delivery of a command result to the app's
 * PushMessageReceiver (the "com.xiaomi.mipush.RECEIVE_MESSAGE" broadcast in the app's package).
 */
public final class CommandMessageHelper {

    /** The push mode stored in "mipush_extra" (0 when none). */
    public static int getPushMode(Context context) {
        return context.getSharedPreferences("mipush_extra", 0).getInt("push_mode", 0);
    }

    public static MiPushCommandMessage buildCommandMessage(String command, List<String> arguments, long resultCode, String reason, String category, String packageName) {
        Bundle bundle = new Bundle();
        bundle.putString("command", command);
        bundle.putStringArrayList("commandArguments", arguments == null ? null : new ArrayList<>(arguments));
        bundle.putLong("resultCode", resultCode);
        bundle.putString("reason", reason);
        bundle.putString("category", category);
        return MiPushCommandMessage.fromBundle(bundle);
    }

    public static void dispatchCommandMessage(Context context, MiPushCommandMessage message) {
        Intent intent = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE");
        intent.setPackage(context.getPackageName());
        intent.putExtras(message.toBundle());
        context.sendBroadcast(intent);
    }
}
