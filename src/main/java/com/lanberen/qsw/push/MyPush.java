/*
 * Registers the device with a vendor push service chosen from the phone brand, and reports login
 * device details to the server. initPush maps Build.BRAND to a PhoneBrand, restores any saved push
 * token into UserSession, then runs the matching vendor SDK registration; an unmatched brand gets
 * none. uploadLoginPhoneType is a separate static call whose request includes
 * UserSession.pushToken, so what it sends depends on that value being set beforehand.
 */
package com.lanberen.qsw.push;

import app.util.AppPrefs;
import app.util.Logger;
import app.util.StringUtils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.HeytapPushManager;
import com.meizu.cloud.pushsdk.PushManager;
import com.lanberen.qsw.App;
import com.lanberen.qsw.http.HttpClientManager;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.device.callback.DeviceModelObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.support.AppHelper;

import brand.PhoneBrand;

import session.UserSession;

import app.pushhandler.HuaWeiTokenThread;

public class MyPush {
    /**
     * The application context is kept rather than the one passed in, so holding it does not tie
     * this object to an Activity's lifetime.
     */
    public final Context appContext;


    public MyPush(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static void uploadLoginPhoneType() {
        // Does nothing unless the saved isLogin flag is true, so no request is made before login.
        if (AppPrefs.prefs.getBoolean("isLogin", false)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            String manufacturer = Build.MANUFACTURER;
            if (StringUtils.isNullOrEmpty(manufacturer)) {
                manufacturer = "";
            }
            hashMap.put("loginPhoneModel", manufacturer);
            hashMap.put("memberUserId", UserSession.userId);
            hashMap.put("loginPhoneType", 2);
            // The token that the vendor push service has just handed back.
            hashMap.put("mobileDeviceUniqueId", UserSession.pushToken);
            // The request runs on the IO scheduler and its result is delivered on the Android main
            // thread to a DeviceModelObserver.
            HttpClientManager.getRequestService().updateLoginPhoneType(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceModelObserver(4));
        }
    }

    public final void initPush() {
        PhoneBrand brand;


        String brandName = Build.BRAND;
        if (StringUtils.isNullOrEmpty(brandName)) {
            brandName = "";
        }
        // Comparisons use the trimmed brand and ignore case, so both Huawei checks match the same
        // values; for example " redmi " trims to "redmi" and maps to XIAOMI.
        if (!StringUtils.isBlank(brandName)) {
            String trim = brandName.trim();
            if (trim.equalsIgnoreCase("Huawei")) {
                brand = PhoneBrand.HUAWEi;
            } else if (trim.equalsIgnoreCase("HUAWEI")) {
                brand = PhoneBrand.HUAWEi;
            } else if (trim.equalsIgnoreCase("HONOR")) {
                brand = PhoneBrand.HUAWEi;
            } else if (trim.equalsIgnoreCase("VIVO")) {
                brand = PhoneBrand.VIVO;
            } else if (trim.equalsIgnoreCase("Xiaomi")) {
                brand = PhoneBrand.XIAOMI;
            } else if (trim.equalsIgnoreCase("Redmi")) {
                brand = PhoneBrand.XIAOMI;
            } else if (trim.equalsIgnoreCase("OPPO")) {
                brand = PhoneBrand.OPPO;
            } else if (trim.equalsIgnoreCase("OnePlus")) {

                brand = PhoneBrand.OPPO;
            } else if (trim.equalsIgnoreCase("Meizu")) {

                brand = PhoneBrand.MEIZU;
            } else {
                brand = PhoneBrand.NONE;
            }
        } else {
            // A brand that isBlank rejects, including a null one turned into an empty string
            // above, lands here; NONE matches no switch case, so initPush then registers nothing.
            brand = PhoneBrand.NONE;
        }
        Logger.debug("getbard==" + brand);

        String savedToken = AppPrefs.prefs.getString("pushToken", "");

        // A non-blank saved token is copied into UserSession before any registration starts; a
        // blank one leaves the session value unchanged.
        if (!StringUtils.isBlank(savedToken)) {
            UserSession.mobileDeviceUniqueId = savedToken;
        }
        switch (brand) {
            case MEIZU:
                PushManager.register(App.instance, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
                Logger.debug("pushId=" + com.meizu.cloud.pushsdk.PushManager.getPushId(App.instance));
                return;
            case XIAOMI:
                // Xiaomi registration happens only if the running-process list has an entry with
                // this process's pid whose name equals the package name; otherwise the loop runs
                // out and returns. The loop exits only by return, so control never falls into the
                // HUAWEi case.
                ActivityManager activityManager = (ActivityManager) App.instance.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                String packageName = App.instance.getPackageName();
                int pid = android.os.Process.myPid();
                Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        return;
                    }
                    ActivityManager.RunningAppProcessInfo next = it.next();
                    // only register from the app's main process
                    if (next.pid == pid && packageName.equals(next.processName)) {

                        MiPushClient.registerPush(App.instance, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
                        return;
                    }
                }
            case HUAWEi:
                // A log line is appended and the Huawei token is then fetched on its own thread,
                // so initPush returns without waiting for it.
                new AppPrefs(25);
                AppPrefs.appendLog("getToken:begin");
                new HuaWeiTokenThread().start();
                return;

            case OPPO:

                try {
                    // Registration and the notification permission request happen only when
                    // isSupportPush reports support; any exception is logged and swallowed, so
                    // initPush still returns normally.
                    HeytapPushManager.init(App.instance, true);
                    if (HeytapPushManager.isSupportPush(App.instance)) {
                        HeytapPushManager.register(App.instance, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new AppHelper(27));
                        HeytapPushManager.requestNotificationPermission();
                    }
                    Logger.debug("oppo 初始化===" + HeytapPushManager.isSupportPush(App.instance));
                    return;
                } catch (Exception e) {
                    Logger.debug(e.getMessage());
                    return;
                }
            case VIVO:


                try {
                    // Initialization comes before turnOnPush; a VivoPushException from either call
                    // is logged as an error and ends the case.
                    PushClient.getInstance(App.instance).initialize(new PushConfig.Builder().agreePrivacyStatement(true).build());
                    PushClient.getInstance(App.instance.getApplicationContext()).turnOnPush(new AppHelper(24));
                    return;

                } catch (VivoPushException e2) {
                    Logger.error("vivo register ex=" + e2.getMessage());
                    return;
                }
        }
    }
}
