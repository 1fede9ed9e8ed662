/*
 * Keeps one SdkRegistry per package name, created on first request as a DefaultSdkRegistry and
 * shared by every later getInstance call for that package.
 */
package app.registry;

import android.content.Context;

import app.base.ComponentHost;
import app.registry.impl.DefaultSdkRegistry;

import java.util.HashMap;

public abstract class SdkRegistry implements ComponentHost {

    public static final Object lock = new Object();
    public static final HashMap<String, SdkRegistry> instances = new HashMap<>();

    @Override
    public abstract String getIdentifier();

    @Override
    public abstract Context getContext();

    public static SdkRegistry getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The application context is preferred, so the cached registry does not hold on to an
        // activity. If it is null, the given context is used.
        if (appContext != null) context = appContext;
        String pkg = context.getPackageName();

        // The lock makes lookup and insertion a single step, so two threads asking for the same
        // package receive the same instance.
        synchronized (lock) {
            SdkRegistry registry = instances.get(pkg);
            if (registry == null) {
                registry = new DefaultSdkRegistry(context, pkg);
                instances.put(pkg, registry);
            }
            return registry;
        }
    }
}
