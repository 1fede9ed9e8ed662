/*
 * Reads the phone's call state and checks two vendor app-op permissions. Each call-state query
 * also refreshes the static state string, so state reflects the latest isOffHook or isRinging
 * call. The permission checks call AppOpsManager's checkOpNoThrow by reflection and treat any
 * error as not allowed.
 */
package app.phone;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/** 手机通话与弹窗权限状态 */
public final class PhoneStateUtils {

    /** 最近一次读到的通话状态 */
    public static String state = TelephonyManager.EXTRA_STATE_IDLE;

    private static int callState(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int callState = manager.getCallState();
        // Maps the int call state to the matching EXTRA_STATE string; any value other than
        // off-hook or ringing counts as idle.
        state = callState == TelephonyManager.CALL_STATE_OFFHOOK ? TelephonyManager.EXTRA_STATE_OFFHOOK
                : callState == TelephonyManager.CALL_STATE_RINGING ? TelephonyManager.EXTRA_STATE_RINGING
                : TelephonyManager.EXTRA_STATE_IDLE;
        return callState;
    }

    public static boolean isOffHook(Context context) {
        return callState(context) == TelephonyManager.CALL_STATE_OFFHOOK;
    }

    public static boolean isRinging(Context context) {
        return callState(context) == TelephonyManager.CALL_STATE_RINGING;
    }

    /**
     * True when either the manufacturer or the brand equals the given name, ignoring case.
     */
    public static boolean isBrand(String brand) {
        return Build.MANUFACTURER.equalsIgnoreCase(brand) || Build.BRAND.equalsIgnoreCase(brand);
    }

    /** 后台弹出界面权限 (厂商 AppOps 10021) */
    public static boolean canBackgroundPopup(Context context) {
        return checkOp(context, 10021);
    }

    /** 锁屏显示权限 (厂商 AppOps 10020) */
    public static boolean canShowOnLockScreen(Context context) {
        return checkOp(context, 10020);
    }

    private static boolean checkOp(Context context, int op) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // The int-op overload is looked up by reflection; if it is absent or the call fails,
            // the catch below returns false.
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int result = (Integer) method.invoke(manager, op, Process.myUid(), context.getPackageName());
            // Only MODE_ALLOWED counts; ignored, errored or default modes all give false.
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return false;
        }
    }
}
