package com.lanberen.qsw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.selvenex.ipcam.StandInCamera;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import standin.StandInServer;
import standin.StandIns;
import standin.WeChatApp;


/**
 * Runs the app as a phone would, under Robolectric, against the loopback stand-ins, and carries
 * out the words given on the command line one after another:
 * tap:ID, type:ID=TEXT, back, wait[:MS], restart, screen, shot:FILE.png, sms:ID=PHONE (types the
 * code last sent to PHONE), wechat:USER (the WeChat app answers a sign-in as USER), pick:FILE,
 * relaunch (the app's process starts again), ring:DEVICENUMBER (the camera calls its members);
 * Android's prompts: allow, deny; gestures: drag:ID[@X,Y]=DX,DY, pull:ID=down|up, swipe:LIST=N,
 * double:ID, row:LIST=N[/ID]; cameras: camera:NUMBER=MODEL[,STATE], state:NUMBER=STATE,
 * card:NUMBER=DAY,HH:MM-HH:MM, alarm:NUMBER=TYPE, clip:NUMBER=DAY,HH:MM-HH:MM, qr:TEXT=FILE.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class Drive extends AppTestBase {

    public static void main(String[] args) {
        System.setProperty("drive.words", String.join("\n", args));
        Result result = JUnitCore.runClasses(Drive.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String words = System.getProperty("drive.words", "");
        if (words.isEmpty()) return;
        StandIns.loadCatalogue(System.getProperty("qsw.catalogue"));
        // The phone's Bluetooth is on.
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        launch();
        android.widget.Toast shown = null;
        for (String word : words.split("\n")) {
            System.out.println("> " + word);
            do_(word);
            settle(300);
            // A toast that came up meanwhile, as the user reads it.
            if (ShadowToast.getLatestToast() != shown) {
                shown = ShadowToast.getLatestToast();
                System.out.println("toast: " + toast());
            }
            if (stack.isEmpty()) {
                System.out.println("the app has no screen open");
                return;
            }
        }
    }

    private void do_(String word) throws Exception {
        String arg = word.contains(":") ? word.substring(word.indexOf(':') + 1) : "";
        switch (word.split(":")[0]) {
            case "tap":
                find(arg).performClick();
                break;
            case "type":
                type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                break;
            case "back": {
                // The top screen's open dialog or popup takes it first, as tap: finds it.
                Object window = shownWindow();
                if (window instanceof Dialog) ((Dialog) window).onBackPressed();
                else if (window instanceof PopupWindow) ((PopupWindow) window).dismiss();
                else top().onBackPressed();
                break;
            }
            case "wait":
                settle(arg.isEmpty() ? 2000 : Integer.parseInt(arg));
                break;
            case "restart":
                closeScreens();
                launch();
                break;
            case "screen":
                System.out.println("screen " + top().getClass().getName());
                print(top().getWindow().getDecorView(), "  ");
                View window = openWindow();
                if (window != null) print(window, "  [window] ");
                break;
            case "shot":
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    screenPicture().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + arg);
                break;
            case "sms":
                // The SMS code that the backend sent to the phone, as read off the phone.
                type(arg.substring(0, arg.indexOf('=')), StandIns.backend().codes.get(arg.substring(arg.indexOf('=') + 1)));
                break;
            case "wechat":
                WeChatApp.signIn(top(), arg);
                break;
            case "pick":
                pick(new java.io.File(arg));
                break;
            case "relaunch":
                restartProcess();
                break;
            case "ring":
                // The camera's call button: the backend calls its members over the MQTT broker.
                System.out.println("call " + StandIns.backend().calls.ring(arg));
                break;
            case "allow":
            case "deny":
                answerPrompt(word.equals("allow"));
                break;
            case "drag": {
                // From the view's middle, or from the point X,Y of the screen (as screen and shot: show it), by DX,DY.
                String[] at = arg.substring(0, arg.indexOf('=')).split("@");
                View view = find(at[0]);
                int[] origin = new int[2];
                view.getLocationInWindow(origin);
                float[] by = numbers(arg.substring(arg.indexOf('=') + 1));
                float[] from = at.length > 1 ? numbers(at[1]) : new float[]{origin[0] + view.getWidth() / 2f, origin[1] + view.getHeight() / 2f};
                drag(view, from[0] - origin[0], from[1] - origin[1], by[0], by[1]);
                break;
            }
            case "pull": {
                // A list pulled down (refresh) or up (the next page).
                View view = find(arg.substring(0, arg.indexOf('=')));
                while (!(view instanceof RefreshLayout) && view.getParent() instanceof View) view = (View) view.getParent();
                if (arg.endsWith("=down")) ((RefreshLayout) view).autoRefresh();
                else ((RefreshLayout) view).autoLoadMore();
                break;
            }
            case "swipe": {
                // The row pushed to the left, open on its menu.
                View row = row(arg.substring(0, arg.indexOf('=')), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
                drag(row, row.getWidth() * 0.9f, row.getHeight() / 2f, -row.getWidth() * 0.6f, 0);
                break;
            }
            case "double":
                find(arg).performClick();
                settle(100);
                find(arg).performClick();
                break;
            case "row": {
                // Row N (from 0) of the list, or the view ID in it.
                String[] at = arg.substring(arg.indexOf('=') + 1).split("/");
                View row = row(arg.substring(0, arg.indexOf('=')), Integer.parseInt(at[0]));
                (at.length > 1 ? row.findViewById(top().getResources().getIdentifier(at[1], "id", top().getPackageName())) : row).performClick();
                break;
            }
            case "camera": {
                String[] spec = arg.substring(arg.indexOf('=') + 1).split(",", 2);
                StandIns.camera(arg.substring(0, arg.indexOf('=')), spec[0], spec.length > 1 ? spec[1] : "online");
                break;
            }
            case "state":
                // The camera goes offline, to sleep or online again.
                StandIns.state(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                break;
            case "card": {
                // The camera records on its SD card that day (yyyy-MM-dd) from one time to the other.
                long[] span = span(arg.substring(arg.indexOf('=') + 1));
                StandInCamera.get(arg.substring(0, arg.indexOf('='))).record(span[0] / 1000, span[1] / 1000);
                break;
            }
            case "alarm": {
                // The camera raises an alarm of this type now: a message with its picture for each member who has it.
                JsonObject device = StandIns.backend().devices.get(arg.substring(0, arg.indexOf('=')));
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                for (JsonObject member : StandIns.backend().members.values()) {
                    long id = member.get("memberUserId").getAsLong();
                    boolean shared = false;
                    for (JsonElement share : StandIns.backend().shares) {
                        shared |= share.getAsJsonObject().get("deviceId").equals(device.get("deviceId")) && share.getAsJsonObject().get("memberUserId").getAsLong() == id;
                    }
                    if (shared || device.get("memberUserId").getAsLong() == id) {
                        StandIns.backend().addAlarmMessage(member, device.get("deviceId").getAsLong(), StandInServer.str(device, "deviceNickName"),
                                arg.substring(arg.indexOf('=') + 1), now);
                    }
                }
                break;
            }
            case "clip": {
                // The camera uploads a minute's clip at a time to the cloud, while it has a cloud package.
                String uid = arg.substring(0, arg.indexOf('='));
                JsonObject record = StandIns.platform().devices.get(uid);
                if (!record.has("isCloud") || record.get("isCloud").getAsInt() != 1) {
                    System.out.println(uid + " has no cloud package: nothing is uploaded");
                    break;
                }
                long[] span = span(arg.substring(arg.indexOf('=') + 1));
                for (long begin = span[0] / 1000; begin < span[1] / 1000; begin += 60) cloudClip(uid, begin, (int) Math.min(60, span[1] / 1000 - begin));
                break;
            }
            case "qr": {
                // A picture of a QR code with this text (a camera's label, say), to pick from the album.
                qrPicture(arg.substring(0, arg.indexOf('=')), new java.io.File(arg.substring(arg.indexOf('=') + 1)));
                break;
            }
            default:
                throw new IllegalArgumentException("unknown word: " + word);
        }
    }
    private static float[] numbers(String pair) {
        String[] parts = pair.split(",");
        return new float[]{Float.parseFloat(parts[0]), Float.parseFloat(parts[1])};
    }

    /** "yyyy-MM-dd,HH:mm-HH:mm" as the times in ms that it spans. */
    private static long[] span(String text) throws java.text.ParseException {
        String[] parts = text.split("[,-]");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String day = parts[0] + "-" + parts[1] + "-" + parts[2];
        return new long[]{format.parse(day + " " + parts[3]).getTime(), format.parse(day + " " + parts[4]).getTime()};
    }

    /** A finger put on the view at (x, y), moved by (dx, dy), held a moment and lifted. */
    private void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        settle(200);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Row n of the list, brought into sight. */
    private View row(String list, int n) {
        RecyclerView view = (RecyclerView) find(list);
        RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(n);
        if (holder == null) {
            view.scrollToPosition(n);
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            holder = view.findViewHolderForAdapterPosition(n);
        }
        if (holder == null) throw new IllegalArgumentException(list + " has no row " + n);
        return holder.itemView;
    }

    /**
     * Android's prompt that the screen opened for a permission, answered as the user taps it: the
     * runtime dialog, or the settings page of a special permission, switched on (or left off) and left.
     */
    private void answerPrompt(boolean allow) {
        // Of the screens opened for a result, the one that is Android's (a picker or the app's own screen is not).
        List<ShadowActivity.IntentForResult> opened = ReflectionHelpers.getField(Shadow.extract(InstrumentationRegistry.getInstrumentation()), "startedActivitiesForResults");
        ShadowActivity.IntentForResult asked = null;
        for (ShadowActivity.IntentForResult one : opened) {
            String action = String.valueOf(one.intent.getAction());
            if (action.equals("android.content.pm.action.REQUEST_PERMISSIONS") || action.startsWith("android.settings.")) asked = one;
        }
        if (asked == null) {
            System.out.println("no prompt is open");
            return;
        }
        opened.remove(asked);
        Intent intent = asked.intent, answer = new Intent();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        String action = String.valueOf(intent.getAction());
        if (action.equals("android.content.pm.action.REQUEST_PERMISSIONS")) {
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] results = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                if (allow) app.grantPermissions(names[i]);
                else app.denyPermissions(names[i]);
                results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            answer.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        } else if (allow && action.equals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)) {
            shadowOf(top().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    Process.myUid(), top().getPackageName(), AppOpsManager.MODE_ALLOWED);
        } else if (allow && action.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            ShadowSettings.setCanDrawOverlays(true);
        } else if (allow && action.equals(Settings.ACTION_APP_NOTIFICATION_SETTINGS)) {
            shadowOf(top().getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        }
        shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, answer);
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
            // Where it is on the screen, for drag:.
            int[] at = new int[2];
            view.getLocationInWindow(at);
            line.append(" @").append(at[0]).append(',').append(at[1]).append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
