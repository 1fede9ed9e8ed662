/*
 * Serves as the SDK entry point: getInstance builds one shared instance, and its initialize stores
 * the context and three secret keys, prepares preferences, sets up the platform layer, then
 * LitePal. Feature managers are built on first request by synchronized getters and kept in static
 * fields, so later calls return the same object. Device control managers are cached per camera uid
 * in a static map: the model-based getter creates or refreshes them, while the uid-based getter
 * only looks them up. Host changes and logging calls pass straight through to PlatformManager and
 * ZtLog.
 */
package com.pelvatix.library_core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.manager.ad.AdManager;
import com.pelvatix.library_core.manager.ad.IAdManager;
import com.pelvatix.library_core.manager.alarm.AlarmMessageManager;
import com.pelvatix.library_core.manager.alarm.IAlarmMessageManager;
import com.pelvatix.library_core.manager.car.CarManger;
import com.pelvatix.library_core.manager.car.ICarManger;
import com.pelvatix.library_core.manager.cloud.CloudManager;
import com.pelvatix.library_core.manager.cloud.ICloudManager;
import com.pelvatix.library_core.manager.deviceControl.DeviceControlManager;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.manager.deviceManager.DeviceManagerManager;
import com.pelvatix.library_core.manager.deviceManager.IDeviceManagerManager;
import com.pelvatix.library_core.manager.leaveamessage.ILeaveAMessageManager;
import com.pelvatix.library_core.manager.leaveamessage.LeaveAMessageManager;
import com.pelvatix.library_core.manager.upgrade.IUpgradeManager;
import com.pelvatix.library_core.manager.upgrade.UpgradeManager;
import com.pelvatix.library_core.manager.user.IUserManager;
import com.pelvatix.library_core.manager.user.UserManager;
import com.pelvatix.library_core.platform.PlatformManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.PreferenceManager;

import java.util.HashMap;

import org.litepal.LitePal;

public class ZtAppSdk implements IZtAppSdk {
    public static final String TAG = "ZtAppSdk";
    /**
     * Keyed by camera uid and read by both getDeviceControlManager overloads while holding this
     * instance's lock.
     */
    public static HashMap<String, IDeviceControlManager> deviceControlManagers = new HashMap<>();

    @Override
    public synchronized IDeviceControlManager getDeviceControlManager(@NonNull GetDeviceListRes.CameraModel model) {
        // A null model, or one whose uid is null or empty, gives null, since the uid is the cache
        // key.
        if (model == null) {
            return null;
        } else if (model.getUid() == null || model.getUid().isEmpty()) {
            return null;
        }
        // The first request for a uid builds and stores a manager. Later requests reuse it, and
        // the passed model replaces the stored one only when the stored model's DDNS host is null
        // or empty; so for uid "A", a second call keeps the old model if its host was already set.
        if (deviceControlManagers.get(model.getUid()) == null) {
            DeviceControlManager mDeviceControlManager = new DeviceControlManager(model);
            deviceControlManagers.put(model.getUid(), mDeviceControlManager);
            ZtLog.getInstance().e(TAG, "getDeviceControlManager null == mDeviceControlManager");
        } else if (null == deviceControlManagers.get(model.getUid()).getCameraModel().getDdnsHost()
                || deviceControlManagers.get(model.getUid()).getCameraModel().getDdnsHost().isEmpty()) {
            deviceControlManagers.get(model.getUid()).setCameraModel(model);
            ZtLog.getInstance().e(TAG, "getDeviceControlManager update cameraModel");
        }
        return deviceControlManagers.get(model.getUid());
    }

    /**
     * Looks up without creating: gives null for a null or empty uid and for any uid the
     * model-based overload has not stored.
     */
    public synchronized IDeviceControlManager getDeviceControlManager(@NonNull String uid) {
        if (uid == null || uid.isEmpty()) {
            return null;
        }
        return deviceControlManagers.get(uid);
    }

    /**
     * Volatile so the double-checked test in getInstance sees a fully built object without taking
     * the class lock on every call.
     */
    public static volatile IZtAppSdk instance = null;
    /**
     * Set by initialize and read by initLitePal; null until initialize runs.
     */
    public         Context            context;
    /**
     * Manager fields are static and filled lazily by their getters, so they are shared by every
     * instance of the class.
     */
    public static IUpgradeManager    upgradeManager;
    public static IUserManager       userManager;
    public static IAdManager         adManager;
    public static IDeviceManagerManager deviceManagerManager;
    public static IAlarmMessageManager alarmMessageManager;
    /**
     * Copied from the initialize arguments; each call overwrites them.
     */
    public static String transDataSecretKey;
    public static String alarmSecretKey;
    public static String cloudSecretKey;
    public static ILeaveAMessageManager leaveAMessageManager;
    public static ICloudManager cloudManager;
    public static ICarManger carManager;

    public static IZtAppSdk getInstance() {
        if (instance == null) {
            synchronized (ZtAppSdk.class) {
                if (instance == null) {
                    instance = new ZtAppSdk();
                }
            }
        }
        return instance;
    }

    @Override
    public void release() {
    }

    /**
     * 初始化数据库
     */
    public final void initLitePal() {
        // Depends on the context that initialize stores; initialize calls this only after platform
        // setup succeeds.
        LitePal.initialize(context);
    }

    @Override
    public int initialize(@NonNull Context context,
                          @NonNull String host, @NonNull String partnerId,
                          @NonNull String appKey,
                          @NonNull String appSecret,
                          @NonNull String appId,
                          @NonNull String certSN,
                          @NonNull String transDataSecretKey,
                          @NonNull String alarmSecretKey,
                          @NonNull String cloudSecretKey) {
        // Context and keys are stored before platform setup, so they stay set even when the method
        // returns -1.
        this.context = context;
        ZtAppSdk.transDataSecretKey = transDataSecretKey;
        ZtAppSdk.alarmSecretKey = alarmSecretKey;
        ZtAppSdk.cloudSecretKey = cloudSecretKey;
        // PreferenceManager receives the application context derived from the argument, while
        // this.context keeps the argument itself.
        PreferenceManager.init(context.getApplicationContext());
        // Passes the credentials along with three fixed 25L values and a null last argument; a
        // false result returns -1 and leaves LitePal uninitialized.
        boolean flag = PlatformManager.init(host, 25L, 25L, 25L, partnerId, appKey, appSecret, certSN, appId, null);
        if (!flag) {
            return -1;
        }
        initLitePal();

        return 0;
    }

    @Override
    public boolean changeHost(@NonNull String host) {
        return PlatformManager.changeHost(host);
    }

    @Override
    public boolean setFileLogPath(String filePath) {
        return ZtLog.getInstance().initialize(filePath);
    }

    @Override
    public boolean switchFileLog(boolean enable) {
        return ZtLog.getInstance().switchFileLog(enable);
    }

    @Override
    public void switchConsoleLog(boolean enable) {
        ZtLog.getInstance().switchConsoleLog(enable);
    }

    /**
     * Each manager getter locks this instance, creates its manager on the first call, then returns
     * the stored static object.
     */
    @Override
    public synchronized IAdManager getAdManager() {
        if (adManager == null) {
            adManager = new AdManager();
        }
        return adManager;
    }

    @Override
    public synchronized IAlarmMessageManager getAlarmMessageManager() {
        if (alarmMessageManager == null) {
            alarmMessageManager = new AlarmMessageManager();
        }
        return alarmMessageManager;
    }

    @Override
    public synchronized ICarManger getCarManger() {
        if (carManager == null) {
            carManager = new CarManger();
        }
        return carManager;
    }

    @Override
    public synchronized ICloudManager getCloudManager() {
        if (cloudManager == null) {
            cloudManager = new CloudManager();
        }
        return cloudManager;
    }

    @Override
    public synchronized IDeviceManagerManager getDeviceManagerManager() {
        if (deviceManagerManager == null) {
            deviceManagerManager = new DeviceManagerManager();
        }
        return deviceManagerManager;
    }

    @Override
    public synchronized ILeaveAMessageManager getLeaveAMessageManager() {
        if (leaveAMessageManager == null) {
            leaveAMessageManager = new LeaveAMessageManager();
        }
        return leaveAMessageManager;
    }

    @Override
    public synchronized IUpgradeManager getUpgradeManager() {
        if (upgradeManager == null) {
            upgradeManager = new UpgradeManager();
        }
        return upgradeManager;
    }

    @Override
    public synchronized IUserManager getUserManager() {
        if (userManager == null) {
            userManager = new UserManager();
        }
        return userManager;
    }


    public static String getVersion() {
        return "1.3.3.3";
    }

}
