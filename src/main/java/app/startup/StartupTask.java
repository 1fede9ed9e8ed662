/*
 * Runs one of two startup jobs on the App, chosen by mode. Mode 0 starts the call service and
 * creates the AppInitializer singleton if none exists. Any other value records the installed
 * version name in UserSession and, only once the agreementPrivacy preference is true, registers a
 * network callback, starts push, and initializes UMeng and crash-reporting info.
 */
package app.startup;

import app.util.Logger;
import app.util.ListenerRegistry;
import app.util.AppPrefs;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;

import com.lanberen.qsw.App;
import com.lanberen.qsw.push.MyPush;
import com.uc.crashsdk.export.CrashApi;
import com.umeng.commonsdk.UMConfigure;

import app.init.AppInitializer;
import session.UserSession;

public final class StartupTask implements Runnable {

    /**
     * 0 selects the call-service branch; every other value runs the default branch.
     */
    public final int mode;

    public final App app;

    public StartupTask(App app, int i) {
        this.mode = i;
        this.app = app;
    }

    @Override
    public final void run() {
        App app = this.app;
        switch (mode) {
            case 0:
                App application = App.instance;
                app.startCallService();
                if (AppInitializer.instance == null) {
                    AppInitializer.init(app);
                    break;
                }
                break;
            default:
                App application2 = App.instance;
                // Fallback version name, kept when the package lookup throws
                // NameNotFoundException.
                String str = "1.1.0";
                try {
                    PackageInfo packageInfo = application2.getPackageManager().getPackageInfo(application2.getPackageName(), 0);
                    Logger.debug("versionName===" + packageInfo.versionName);
                    str = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                UserSession.versionName = str;

                // Network monitoring and push only start once the privacy agreement was accepted
                if (AppPrefs.prefs.getBoolean("agreementPrivacy", false)) {
                    ListenerRegistry registry = ListenerRegistry.getInstance();
                    ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService("connectivity");
                    // API 26 and later follow the default network; older versions register for a
                    // request built with default settings.
                    if (Build.VERSION.SDK_INT >= 26) {
                        connectivityManager.registerDefaultNetworkCallback(registry.networkCallback);
                    } else {
                        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), registry.networkCallback);
                    }
                    new MyPush(app).initPush();
                }
                // A missing preference counts as not agreed, because the default passed is false.
                if (AppPrefs.prefs.getBoolean("agreementPrivacy", false)) {
                    UMConfigure.init(app, "YOUR_UMENG_APP_KEY", "umeng_qsw", 1, "");

                    Bundle customInfo = new Bundle();
                    customInfo.putBoolean("mCallNativeDefaultHandler", true);
                    CrashApi.getInstance().updateCustomInfo(customInfo);
                }
                break;
        }
    }
}
