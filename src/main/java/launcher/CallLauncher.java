/*
 * Builds an intent for each app screen, or the system app-details settings page, puts in the
 * extras that screen reads by key, and passes it to one shared start step. That step adds the
 * new-task flag whenever the context is not an Activity, so a non-activity context such as the
 * Application can be passed.
 */
package launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lanberen.qsw.activity.FlowRateRechargeActivity;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.activity.IncomingCallActivity;
import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.activity.OrderActivity;
import com.lanberen.qsw.activity.PackageDetailActivity;
import com.lanberen.qsw.activity.WebViewActivity;
import com.lanberen.qsw.model.DeviceInfoEntity;

/**
 * Opens the app's screens with the extras each one reads.
 */
public final class CallLauncher {

    private CallLauncher() {
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        start(context, intent);
    }

    // The alarm messages of one device.
    public static void launch(Context context, String deviceName, long deviceId) {
        Intent intent = new Intent(context, MsgDetectActivity.class);
        // deviceId goes in as a long, so the receiving screen must read it as a long; an int read
        // gets the default instead.
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("deviceName", deviceName);
        start(context, intent);
    }

    // The data packages of one device's SIM card.
    public static void launch(Context context, long deviceId, String iccid, int from) {
        // This launch is told apart from the alarm-message one only by parameter order: long then
        // String here, String then long there.
        Intent intent = new Intent(context, PackageDetailActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("iccid", iccid);
        intent.putExtra("from", from);
        start(context, intent);
    }

    // Buying data for a device.
    public static void launch(Context context, DeviceInfoEntity device) {
        Intent intent = new Intent(context, FlowRateRechargeActivity.class);
        // The whole entity goes in under "data", so DeviceInfoEntity must be a type putExtra
        // accepts, such as Parcelable or Serializable.
        intent.putExtra("data", device);
        start(context, intent);
    }

    // A device calls the phone.
    public static void launchCallScreen(Context context, DeviceInfoEntity device) {
        Intent intent = new Intent(context, IncomingCallActivity.class);
        // The same entity type, but under the key "device" rather than "data".
        intent.putExtra("device", device);
        start(context, intent);
    }

    public static void openMainPage(Context context, int from) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("from", from);
        start(context, intent);
    }

    public static void openOrders(Context context, int from) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("from", from);
        start(context, intent);
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // For a package named com.example.app the URI is "package:com.example.app", which selects
        // that app's details page.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        start(context, intent);
    }

    // Outside an activity (e.g. the Application) a new task is needed.
    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK can
        // throw on Android; an Activity context starts it in its own task instead.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
