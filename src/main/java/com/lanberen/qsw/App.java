package com.lanberen.qsw;

import app.mqtt.MqttManager;
import app.startup.StartupTask;
import app.util.AppPrefs;
import app.util.Logger;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import androidx.exifinterface.media.StringHelper;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.pelvatix.library_core.ZtAppSdk;
import com.lanberen.qsw.service.CallService;

import session.UserSession;

public class App extends Application {
    public static  App instance;
    public final Handler handler = new Handler  ();
    @Override
    public final void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        instance = this;
        // Lock on the class so only one AppPrefs is built; prefs is set before instance, so no
        // reader sees instance without prefs.
        synchronized (AppPrefs.class) {
            if (AppPrefs.instance == null) {
                AppPrefs appPrefs = new AppPrefs(0);
                AppPrefs.prefs = getSharedPreferences("shared", 0);
                AppPrefs.instance = appPrefs;
            }
        }
        Logger.level = 8;
        long userId;
        try {
            // -1 means no user is stored.
            userId = AppPrefs.prefs.getLong("memberUserId", -1L);
        } catch (Exception e) {
            // Value was stored as an int; rewrite it and read again
            AppPrefs.saveMemberUserId(AppPrefs.prefs.getInt("memberUserId", -1));
            userId = AppPrefs.prefs.getLong("memberUserId", -1L);
        }
        UserSession.userId = userId;
        // Ads are on only when the stored flag is exactly 1; a missing key reads as 0.
        UserSession.openAd = AppPrefs.prefs.getInt("openAd", 0) == 1;
        // 初 始 化 。
        ZtAppSdk.getInstance().initialize(this,
                // S D K 域 名 。
                "https://open.sightcloud.cn",
                "visioncloud",
                //S D K 版 本 。
                "2.0.0.6",
                Integer.toString( 1 ),
                //声 明 类 型 、 应 用 名 称 。
                "JSHYDemo",
                "",
                    //以 下 是 第三 方 账 号 、 视 频 云 平 台 。 申 请 的 参 数 。
                "YOUR_APP_KEY",
                "YOUR_APP_KEY",
                "YOUR_APP_KEY"
        );
        String filePath = getExternalFilesDir( null).getPath() + "/11";
        filePath= StringHelper.concat(filePath,"/runtime_log.txt");
        ZtAppSdk.getInstance().setFileLogPath( filePath);
        //开 关 终 端 S D K 日 志 打 印 。
        ZtAppSdk.getInstance().switchConsoleLog(false);
        //开 关 终 端 S D K 日 志 存 文 件 。
        ZtAppSdk.getInstance().switchFileLog( false);

        // Task 0 runs on the main thread 300 ms later, while task 1 starts at once on its own
        // thread. Both start only after prefs and the SDK are set up.
        handler.postDelayed(new StartupTask(App.this, 0), 300);
        new Thread(new StartupTask(App.this, 1)).start();
    }

    // Starts the call service; when that fails or is not used, connects directly if logged in
    public final void startCallService() {
        boolean isLogin=false;
        // From Android 8 the service is started as foreground; older versions connect directly
        // instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Intent intent = new Intent(this, CallService.class);
                ContextCompat.startForegroundService(this, intent);
            } catch(Exception e) {
                Logger.error("startCallService exception");
                isLogin=AppPrefs.prefs.getBoolean("isLogin", false);
                if(isLogin){
                    MqttManager.getInstance().connect();
                }
            }
        } else {
            isLogin=AppPrefs.prefs.getBoolean("isLogin", false);
            if(isLogin){
                MqttManager.getInstance().connect();
            }
        }

    }

}
