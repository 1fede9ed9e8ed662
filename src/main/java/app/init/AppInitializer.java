package app.init;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.Logger;
import lifecycle.DeviceCallbackListener;

/**
 * Follows the app's activities: the app is in the foreground while at least one of them is
 * started. When the last one stops, the listeners hear onBecameBackground.
 */
public final class AppInitializer implements Application.ActivityLifecycleCallbacks {
    public static AppInitializer instance;

    public final List<DeviceCallbackListener> listeners = new ArrayList<>();
    public boolean isForeground;
    // The started activities; one started before init (the launcher) is not counted when it stops.
    private final Set<Activity> started = new HashSet<>();

    private AppInitializer() {
    }

    public static synchronized void init(Application app) {
        if (instance == null) {
            instance = new AppInitializer();
            app.registerActivityLifecycleCallbacks(instance);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started.add(activity);
        isForeground = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started.remove(activity) && started.isEmpty()) {
            isForeground = false;
            Logger.log("app became background");
            for (DeviceCallbackListener listener : new ArrayList<>(listeners)) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
