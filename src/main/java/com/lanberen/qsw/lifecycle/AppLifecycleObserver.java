/*
 * Logs a line through Logger each time the observed lifecycle reaches ON_STOP (moved to
 * background) or ON_START (moved to foreground).
 */
package com.lanberen.qsw.lifecycle;

import app.util.Logger;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class AppLifecycleObserver  implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground(){
        //应用程序程序后台
        Logger.log("App is in background");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground(){
       //应用程序程序在前台
        Logger.log("App is in foreground");
    }
}
