package com.pelvatix.library_core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelvatix.library_core.manager.ad.IAdManager;
import com.pelvatix.library_core.manager.alarm.IAlarmMessageManager;
import com.pelvatix.library_core.manager.car.ICarManger;
import com.pelvatix.library_core.manager.cloud.ICloudManager;
import com.pelvatix.library_core.manager.deviceControl.IDeviceControlManager;
import com.pelvatix.library_core.manager.deviceManager.IDeviceManagerManager;
import com.pelvatix.library_core.manager.leaveamessage.ILeaveAMessageManager;
import com.pelvatix.library_core.manager.upgrade.IUpgradeManager;
import com.pelvatix.library_core.manager.user.IUserManager;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;

/**
 * SDK entry point. ZtAppSdk implements it as a process-wide singleton.
 */
public interface IZtAppSdk {
    void release();

    /**
     * Initializes the SDK.
     *
     * @param context   the ApplicationContext
     * @param host      the host
     * @param partnerId the partnerId
     * @param appKey    the appKey
     * @param appSecret the appSecret
     * @param appId     the appId
     * @param certSN    the certSN
     * @return 0 on success, -1 if the platform initialization failed.
     */
    int initialize(@NonNull Context context,
                   @NonNull String host,
                   @NonNull String partnerId,
                   @NonNull String appKey,
                   @NonNull String appSecret,
                   @NonNull String appId,
                   @NonNull String certSN,
                   @NonNull String transDataSecretKey,
                   @NonNull String alarmSecretKey,
                   @NonNull String cloudSecretKey
    );

     /**
      * Returns whether PlatformManager accepted the new host.
      */
     boolean changeHost(@NonNull String host);

    /**
     * Sets the file log saving path.
     *
     * @param filePath 文件路径
     * @return Indicates whether the setting is successful.
     */
    boolean setFileLogPath(String filePath);

    /**
     * Switches on/off the file log.
     *
     * @param enable Enables or disables the log functionality.
     * @return Indicates whether the operation is successful.
     */
    boolean switchFileLog(boolean enable);

    /**
     * Switches on/off the console log.
     *
     * @param enable Enables or disables the log functionality.
     */
    void switchConsoleLog(boolean enable);

    /**
     * In ZtAppSdk, each manager getter creates its manager on first call and then returns that
     * same static instance.
     */
    IUpgradeManager getUpgradeManager();

    IUserManager getUserManager();

    IAdManager getAdManager();

    IDeviceManagerManager getDeviceManagerManager();

    IAlarmMessageManager getAlarmMessageManager();

    ILeaveAMessageManager getLeaveAMessageManager();

    ICloudManager getCloudManager();

    /**
     * Returns one manager per camera uid. It is null when the model is null or its uid is null or
     * empty.
     */
    IDeviceControlManager getDeviceControlManager(GetDeviceListRes.CameraModel model);

    ICarManger getCarManger();
}
